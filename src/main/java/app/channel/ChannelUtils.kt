package app.channel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow as a_2
import F6.c_2
import F6.f_2
import kotlin.Any as i_2
import F6.n_2
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
val sharedInstance = i_2()

/**
 * Creates a channel for the given [capacity] and [onBufferOverflow] strategy.
 *
 * Capacity -2 uses the capacity from [f_2.b], -1 gives a single-slot channel that drops the
 * oldest element, 0 gives a channel without buffer and [Int.MAX_VALUE] an unbounded one.
 * Any strategy other than [a_2.SUSPEND] gets an [n_2] channel instead of a plain [c_2].
 *
 * @throws IllegalArgumentException if `capacity` is -1 and [onBufferOverflow]
 * is different from [a_2.SUSPEND].
 */
public fun <E> createChannel(
    capacity: Int,
    onBufferOverflow: a_2 = a_2.SUSPEND
): c_2<E> {
    return when (capacity) {
        -2 -> {
            // Only SUSPEND uses the capacity from f_2.b. Other strategies get one slot.
            if (onBufferOverflow == a_2.SUSPEND)
                c_2(f_2.b)
            else
                n_2(1, onBufferOverflow)
        }
        -1 -> {
            // -1 always means one slot that drops the oldest element, so any other strategy is
            // rejected.
            require(onBufferOverflow == a_2.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            n_2(1, a_2.DROP_OLDEST)
        }
        0 -> {
            // A strategy other than SUSPEND needs a slot to act on, so capacity 0 becomes 1.
            if (onBufferOverflow == a_2.SUSPEND)
                c_2(0)
            else
                n_2(1, onBufferOverflow)
        }
        // An unbounded channel never overflows, so onBufferOverflow is ignored.
        Int.MAX_VALUE -> c_2(Int.MAX_VALUE)
        else -> {
            if (onBufferOverflow == a_2.SUSPEND)
                c_2(capacity)
            else
                n_2(capacity, onBufferOverflow)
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
