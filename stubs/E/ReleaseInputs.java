// Stand-in for the listener a CombinedFuture puts on its own result: once done, it lets go of inputs, slots and completer.
package E;

import app.futures.CombinedFuture;

public final class ReleaseInputs implements Runnable {
    private final CombinedFuture owner;

    public ReleaseInputs(int kind, CombinedFuture owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.futures = null;
        owner.results = null;
        owner.resultCallback = null;
    }
}
