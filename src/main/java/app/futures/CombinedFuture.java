/*
 * Future that completes with one result per input future, in input order. The constructor builds
 * the aggregate through CallbackToFutureAdapter, then gives each input an ItemCompletionListener
 * with its index; remaining starts at the input count. The Future methods delegate to the
 * aggregate, and cancel also cancels every input. failFast decides whether a failed input stops
 * get() from waiting on the rest.
 */
package app.futures;

import D3.CallbackToFutureAdapter;
import D3.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture implements ListenableFuture<Object> {
    public c0.Completer resultCallback;
    public ArrayList futures;
    public ArrayList results;
    public final boolean failFast;
    public final AtomicInteger remaining;
    public final ListenableFuture combined;

    public CombinedFuture(ArrayList list, boolean failFast, E.DirectExecutor executor) {
        this.futures = list;
        this.results = new ArrayList(list.size());
        this.failFast = failFast;
        this.remaining = new AtomicInteger(list.size());
        // The empty-input case below completes through resultCallback right after this call, so
        // the resolver must have set it while getFuture ran.
        ListenableFuture aggregate = CallbackToFutureAdapter.getFuture(new L5.Resolver(4, this));
        this.combined = aggregate;
        // Runs ReleaseInputs on whichever thread completes or cancels the aggregate.
        aggregate.addListener(new E.ReleaseInputs(3, this), CameraXExecutors.directExecutor());
        // With no inputs, the aggregate completes at once with an empty list and no listeners are
        // added.
        if (this.futures.isEmpty()) {
            this.resultCallback.set(new ArrayList(this.results));
            return;
        }
        // Slots are pre-filled with null so each listener can set its own index in any order;
        // three inputs start as [null, null, null].
        for (int i = 0; i < this.futures.size(); i++) {
            this.results.add(null);
        }
        ArrayList pending = this.futures;
        int size = pending.size();
        int index = 0;
        while (index < size) {
            ListenableFuture future = (ListenableFuture) pending.get(index);
            // The index ties each listener to its slot in results, and listeners run on the
            // executor passed in.
            future.addListener(new ItemCompletionListener(this, index, future), executor);
            index++;
        }
    }

    @Override // com.google.common.util.concurrent.ListenableFuture
    public final void addListener(Runnable runnable, Executor executor) {
        this.combined.addListener(runnable, executor);
    }

    @Override // java.util.concurrent.Future
    public final boolean cancel(boolean mayInterruptIfRunning) {
        ArrayList list = this.futures;
        // A null list skips straight to cancelling the aggregate.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ListenableFuture) it.next()).cancel(mayInterruptIfRunning);
            }
        }
        return this.combined.cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.combined.get(timeout, timeUnit);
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
        try {
            ArrayList list = this.futures;
            ListenableFuture future = this.combined;
            // Before blocking on the aggregate, get waits on each unfinished input in order.
            // Errors and interrupts are rethrown, while other input failures are swallowed. With
            // failFast, the first failure ends the waiting; otherwise a failed input counts as
            // done and the loop moves on.
            if (list != null && !future.isDone()) {
                Iterator it = list.iterator();
                loop0:
                while (it.hasNext()) {
                    ListenableFuture element = (ListenableFuture) it.next();
                    while (!element.isDone()) {
                        try {
                            element.get();
                        } catch (Error e) {
                            throw e;
                        } catch (InterruptedException e2) {
                            throw e2;
                        } catch (Throwable th) {
                            if (this.failFast) {
                                break loop0;
                            }
                        }
                    }
                }
            }
            // The final value or failure always comes from the aggregate, not from the inputs
            // waited on above.
            return future.get();
        } catch (Throwable thrown) {
            // ExecutionException, InterruptedException and any other throwable escape unchanged,
            // even though this get declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
