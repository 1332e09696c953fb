// Stand-in for kotlinx's internal BufferedChannel (c_2), ConflatedBufferedChannel (n_2) and default capacity (f_2), on the public Channel() factory.
package F6

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class c_2<E>(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    Channel<E> by Channel(capacity, onBufferOverflow)

class n_2<E>(capacity: Int, onBufferOverflow: BufferOverflow) : c_2<E>(capacity, onBufferOverflow)

object f_2 {
    const val b = 64
}
