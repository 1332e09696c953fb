// Stand-in for androidx.concurrent's CallbackToFutureAdapter.getFuture: a future settled through the completer given to a resolver.
package D3;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class k5_2 {
    public static T3.b_2 a(L5.i_2 resolver) {
        Settable future = new Settable();
        resolver.a(new c0.i_2(future));
        return future;
    }

    private static final class Settable extends CompletableFuture<Object> implements T3.b_2 {
        @Override
        public void a(Runnable listener, Executor executor) {
            whenCompleteAsync((value, error) -> listener.run(), executor);
        }
    }
}
