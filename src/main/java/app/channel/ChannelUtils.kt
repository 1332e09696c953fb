package app.channel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import F6.BufferedChannel
import F6.ChannelDefaults
import F6.ConflatedBufferedChannel
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
val sharedInstance = Any()

/**
 * Creates a channel for the given [capacity] and [onBufferOverflow] strategy.
 *
 * Capacity -2 uses the capacity from [ChannelDefaults.CHANNEL_DEFAULT_CAPACITY], -1 gives a single-slot
 * channel that drops the oldest element, 0 gives a channel without buffer and [Int.MAX_VALUE] an
 * unbounded one. Any strategy other than [BufferOverflow.SUSPEND] gets a [ConflatedBufferedChannel]
 * instead of a plain [BufferedChannel].
 *
 * @throws IllegalArgumentException if `capacity` is -1 and [onBufferOverflow]
 * is different from [BufferOverflow.SUSPEND].
 */
public fun <E> createChannel(
    capacity: Int,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> {
    return when (capacity) {
        Channel.BUFFERED -> {
            // Only SUSPEND uses the default capacity. Other strategies get one slot.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(ChannelDefaults.CHANNEL_DEFAULT_CAPACITY)
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }
        Channel.CONFLATED -> {
            // -1 always means one slot that drops the oldest element, so any other strategy is
            // rejected.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.RENDEZVOUS -> {
            // A strategy other than SUSPEND needs a slot to act on, so capacity 0 becomes 1.
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(Channel.RENDEZVOUS)
            else
                ConflatedBufferedChannel(1, onBufferOverflow)
        }
        // An unbounded channel never overflows, so onBufferOverflow is ignored.
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
        else -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel(capacity)
            else
                ConflatedBufferedChannel(capacity, onBufferOverflow)
        }
    }
}

/**
 * Suspends until this producer is closed, then invokes [block], also when the wait fails.
 * Must be called from the producer's own coroutine.
 */
public suspend fun ProducerScope<*>.collectAwaitClose(block: () -> Unit) {
    // Compares the job in the caller's context by identity, so calls from any other coroutine
    // fail.
    check(kotlin.coroutines.coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs in finally, so block also runs on cancellation or failure.
        block()
    }
}
