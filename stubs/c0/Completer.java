// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer: settles the future it was made for.
package c0;

import java.util.concurrent.CompletableFuture;

public final class Completer {
    private final CompletableFuture<Object> future;

    public Completer(CompletableFuture<Object> future) {
        this.future = future;
    }

    public void set(Object value) {
        future.complete(value);
    }

    public void setException(Throwable error) {
        future.completeExceptionally(error);
    }

    public void setCancelled() {
        future.cancel(false);
    }
}
