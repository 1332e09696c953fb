// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture: a future settled through the completer given to a resolver.
package D3;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class CallbackToFutureAdapter {
    public static ListenableFuture<Object> getFuture(L5.Resolver resolver) {
        Settable future = new Settable();
        // A resolver that throws propagates to the caller here, whereas androidx fails the future
        // with it.
        resolver.attachCompleter(new c0.Completer(future));
        return future;
    }

    private static final class Settable extends CompletableFuture<Object> implements ListenableFuture<Object> {
        @Override
        public void addListener(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
