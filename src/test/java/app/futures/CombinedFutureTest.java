/*
 * Checks CombinedFuture over In inputs, CompletableFutures that run each listener when they
 * complete. Values come back at their input's index whatever the finish order, and an empty input
 * list is done at once with an empty list. failFast decides whether one failed or cancelled input
 * ends the whole or leaves a null slot. Cancelling the combined future cancels its inputs.
 */
package app.futures;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.Test;

import com.google.common.util.concurrent.ListenableFuture;

public class CombinedFutureTest {
    static final class In extends CompletableFuture<Object> implements ListenableFuture<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            // The listener runs through whenCompleteAsync on the given executor, on success and
            // failure alike.
            whenCompleteAsync((v, e) -> listener.run(), executor);
        }
    }

    private static In[] inputs(int n) {
        In[] in = new In[n];
        for (int i = 0; i < n; i++) {
            in[i] = new In();
        }
        return in;
    }

    private static CombinedFuture combine(boolean failFast, In... in) {
        return new CombinedFuture(new ArrayList<>(List.of(in)), failFast, new E.DirectExecutor());
    }

    /**
     * Returns the cause of get's ExecutionException, or null when get succeeds; any other
     * exception fails the assertion.
     */
    private static Throwable failure(CombinedFuture f) {
        try {
            f.get();
            return null;
        } catch (Exception e) {
            assertTrue(e instanceof ExecutionException);
            return e.getCause();
        }
    }

    @Test
    public void resultsInInputOrderAndEmptyList() {
        In[] in = inputs(3);
        CombinedFuture f = combine(true, in);
        boolean[] told = {false};
        f.addListener(() -> told[0] = true, Runnable::run);
        in[2].complete("c");
        in[0].complete("a");
        // The count starts at 3 and drops as each input finishes; after two it is 1, so the whole
        // is not done.
        assertFalse(f.isDone());
        in[1].complete("b");
        assertTrue(told[0]);
        // Each value sits at its input's index, so c, which finished first, is last.
        assertEquals(List.of("a", "b", "c"), f.get());
        CombinedFuture empty = combine(false);
        // With no inputs there is nothing to count down, yet the future is already done.
        assertTrue(empty.isDone());
        assertEquals(List.of(), empty.get());
    }

    @Test
    public void failureEndsAtOnceOnlyWithFailFast() {
        RuntimeException boom = new RuntimeException("boom");
        In[] in = inputs(2);
        CombinedFuture fast = combine(true, in);
        in[1].completeExceptionally(boom);
        assertTrue(fast.isDone());
        // The cause passed on is the input's own exception, not a wrapper.
        assertSame(boom, failure(fast));

        in = inputs(3);
        CombinedFuture slow = combine(false, in);
        in[1].completeExceptionally(boom);
        in[0].complete("a");
        assertFalse(slow.isDone());
        in[2].complete("c");
        // Without failFast the failed slot stays null and the others still fill in.
        assertEquals(Arrays.asList("a", null, "c"), slow.get());
    }

    @Test
    public void cancelReachesInputsAndBack() {
        In[] in = inputs(2);
        CombinedFuture f = combine(true, in);
        // Cancelling the whole cancels each input too.
        assertTrue(f.cancel(true));
        assertTrue(f.isCancelled() && in[0].isCancelled() && in[1].isCancelled());

        in = inputs(2);
        f = combine(true, in);
        in[0].cancel(false);
        // With failFast one cancelled input cancels the whole.
        assertTrue(f.isCancelled());

        in = inputs(2);
        f = combine(false, in);
        in[0].cancel(false);
        in[1].complete("b");
        // Without failFast a cancelled input leaves null in its slot.
        assertEquals(Arrays.asList(null, "b"), f.get());
    }
}
