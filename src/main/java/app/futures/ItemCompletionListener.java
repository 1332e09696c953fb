package app.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

// Runs when one input of a CombinedFuture is done: stores its value and completes the list once all are in.
public final class ItemCompletionListener implements Runnable {
    private final CombinedFuture owner;
    private final int index;
    private final ListenableFuture future;

    public ItemCompletionListener(CombinedFuture owner, int index, ListenableFuture future) {
        this.owner = owner;
        this.index = index;
        this.future = future;
    }

    @Override
    public void run() {
        c0.Completer completer = owner.resultCallback;
        ArrayList results = owner.results;
        ArrayList futures = owner.futures;
        // All three are cleared once the combined future is done; a later input changes nothing.
        if (completer == null || results == null || futures == null) {
            return;
        }
        try {
            results.set(index, Futures.getDone(future));
        } catch (CancellationException e) {
            if (owner.failFast) {
                completer.setCancelled();
                return;
            }
        } catch (ExecutionException e) {
            // With failFast the first failure fails the whole; without it the failed slot stays null.
            if (owner.failFast) {
                completer.setException(e.getCause());
                return;
            }
        }
        if (owner.remaining.decrementAndGet() == 0) {
            completer.set(new ArrayList(results));
        }
    }
}
