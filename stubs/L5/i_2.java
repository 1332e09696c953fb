// Stand-in for the resolver lambda a CombinedFuture gives CallbackToFutureAdapter: keeps the completer on the CombinedFuture.
package L5;

import app.futures.CombinedFuture;

public final class i_2 {
    private final CombinedFuture owner;

    public i_2(int kind, CombinedFuture owner) {
        this.owner = owner;
    }

    public void a(c0.i_2 completer) {
        owner.resultCallback = completer;
    }
}
