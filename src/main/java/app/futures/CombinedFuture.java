package app.futures;

import D3.k5_2;
import D3.r0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Future of a List holding every input's result in input order; failFast decides whether the first
 * failure ends the whole wait.
 */
public final class CombinedFuture implements T3.b_2 {
    public c0.i_2 resultCallback;
    public ArrayList futures;
    public ArrayList results;
    public final boolean failFast;
    public final AtomicInteger remaining;
    public final T3.b_2 combined;

    public CombinedFuture(ArrayList list, boolean failFast, E.a_2 executor) {
        this.futures = list;
        // Holds one slot per input, so a completion can write to its own index whatever order the
        // inputs finish in.
        this.results = new ArrayList(list.size());
        this.failFast = failFast;
        // Counts inputs still running, starting at the list size.
        this.remaining = new AtomicInteger(list.size());
        T3.b_2 aggregate = k5_2.a(new L5.i_2(4, this));
        this.combined = aggregate;
        // The aggregate's listener is attached before any input listener, so it is in place by the
        // time the first input completes.
        aggregate.a(new E.c_2(3, this), r0_2.a());
        // An empty input list completes at once with an empty result list; no listeners are
        // attached.
        if (this.futures.isEmpty()) {
            this.resultCallback.a(new ArrayList(this.results));
            return;
        }
        // Fills every slot with null before any listener is attached, so a fast completion never
        // writes past the end of the list.
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        ArrayList pending = this.futures;
        int size = pending.size();
        int index = 0;
        while (index < size) {
            T3.b_2 future = (T3.b_2) pending.get(index);
            // Each listener is given its own index and future, so it can set the matching result
            // slot.
            future.a(new ItemCompletionListener(this, index, future), executor);
            index++;
        }
    }

    @Override // T3.b_2
    public final void a(Runnable runnable, Executor executor) {
        this.combined.a(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Every input is cancelled first; the return value comes only from the combined future. A
        // null list skips straight to it.
        ArrayList list = this.futures;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((T3.b_2) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        return this.combined.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return (List) this.combined.get(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Future
    public final boolean isCancelled() {
        return this.combined.isCancelled();
    }

    @Override // java.util.concurrent.Future
    public final boolean isDone() {
        return this.combined.isDone();
    }

    @Override // java.util.concurrent.Future
    public final Object get() {
        // Waits on each input in order before the combined result, so a failing input surfaces
        // here rather than blocking on the aggregate.
        try {
            ArrayList list = this.futures;
            T3.b_2 future = this.combined;
            if (list != null && !future.isDone()) {
                Iterator it = list.iterator();
                loop0:
                while (it.hasNext()) {
                    T3.b_2 element = (T3.b_2) it.next();
                    // A failed get leaves the input done, so this loop ends after one failure.
                    while (!element.isDone()) {
                        try {
                            element.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (Throwable th) {
                            // With failFast the first failure stops the wait; without it, failures
                            // are skipped and the remaining inputs are still awaited.
                            if (this.failFast) {
                                break loop0;
                            }
                        }
                    }
                }
            }
            return (List) future.get();
        } catch (Throwable thrown) {
            // Lets checked exceptions out even though this get declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
