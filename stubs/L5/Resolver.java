// Stand-in for the resolver lambda a CombinedFuture gives CallbackToFutureAdapter: keeps the completer on the CombinedFuture.
package L5;

import app.futures.CombinedFuture;

public final class Resolver {
    private final CombinedFuture owner;

    public Resolver(int kind, CombinedFuture owner) {
        this.owner = owner;
    }

    public void attachCompleter(c0.Completer completer) {
        owner.resultCallback = completer;
    }
}
