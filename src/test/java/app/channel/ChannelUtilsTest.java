/*
 * Checks that createChannel picks its buffer from the capacity and overflow pair, by offering 100
 * values without waiting and reading how many were taken and which came out first. Also checks
 * that collectAwaitClose runs its block once when the producer closes, and that calling it again
 * with that finished producer from another coroutine throws without running the block.
 */
package app.channel;

import static kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST;
import static kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST;
import static kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import org.junit.Test;

public class ChannelUtilsTest {
    // Offers 0..99 without waiting: how many were taken, and the first one out.
    private static String fill(int capacity, BufferOverflow overflow) {
        Channel<Integer> channel = ChannelUtilsKt.createChannel(capacity, overflow);
        int taken = 0;
        for (int i = 0; i < 100; i++) {
            if (channel.offer(i)) {
                taken++;
            }
        }
        // poll gives null on an empty channel, as with the rendezvous case.
        return taken + ":" + channel.poll();
    }

    @Test
    public void createChannelPicksBufferByCapacityAndStrategy() {
        // -2 with SUSPEND is the default buffer of 64, so offers past the 64th fail.
        assertEquals("64:0", fill(-2, SUSPEND));
        // -2 with a drop strategy keeps only one slot holding the newest value, 99.
        assertEquals("100:99", fill(-2, DROP_OLDEST));
        // -1 conflates: every offer succeeds and only the last value, 99, stays.
        assertEquals("100:99", fill(-1, SUSPEND));
        // A conflated channel cannot use DROP_LATEST.
        assertThrows(IllegalArgumentException.class, () -> ChannelUtilsKt.createChannel(-1, DROP_LATEST));
        // 0 with SUSPEND is a rendezvous: with no receiver waiting, no offer succeeds.
        assertEquals("0:null", fill(0, SUSPEND));
        // 0 with a drop strategy keeps one slot; DROP_LATEST keeps the first value, 0.
        assertEquals("100:0", fill(0, DROP_LATEST));
        // Integer.MAX_VALUE is unlimited, so nothing is dropped and order holds.
        assertEquals("100:0", fill(Integer.MAX_VALUE, DROP_OLDEST));
        assertEquals("3:0", fill(3, SUSPEND));
        // Three slots dropping the oldest end with 97, 98 and 99, so 97 comes out first.
        assertEquals("100:97", fill(3, DROP_OLDEST));
    }

    @Test(timeout = 10000)
    public void collectAwaitCloseRunsBlockOnCloseOnlyInProducer() throws Exception {
        // One-slot arrays let the lambdas count runs and keep the producer for the second call.
        int[] ran = {0};
        ProducerScope<?>[] producer = {null};
        Function0<Unit> block = () -> {
            ran[0]++;
            return Unit.INSTANCE;
        };
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ProduceKt.<Object>produce(
                (CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, 0, (p, c2) -> {
                    producer[0] = p;
                    // Closing first lets collectAwaitClose run the block and return at once.
                    p.close(null);
                    return ChannelUtilsKt.collectAwaitClose(p, block, c2);
                }));
        assertEquals(1, ran[0]);
        assertThrows(IllegalStateException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ChannelUtilsKt.collectAwaitClose(producer[0], block, c)));
        assertEquals(1, ran[0]);
    }
}
