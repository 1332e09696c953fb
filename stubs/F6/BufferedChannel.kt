// Stand-in for kotlinx's internal BufferedChannel, ConflatedBufferedChannel and default channel capacity, on the public Channel() factory.
package F6

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class BufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    Channel<E> by Channel(capacity, onBufferOverflow)

class ConflatedBufferedChannel<E>(capacity: Int, onBufferOverflow: BufferOverflow) : BufferedChannel<E>(capacity, onBufferOverflow)

object ChannelDefaults {
    const val CHANNEL_DEFAULT_CAPACITY = 64
}
