// Stand-in for the listener a CombinedFuture puts on its own result: once done, it lets go of inputs, slots and completer.
package E;

import app.futures.CombinedFuture;

public final class c_2 implements Runnable {
    private final CombinedFuture owner;

    public c_2(int kind, CombinedFuture owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.futures = null;
        owner.results = null;
        owner.resultCallback = null;
    }
}
