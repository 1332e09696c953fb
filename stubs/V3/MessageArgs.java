// Stand-in for the car app library's host-call lambdas: kind 4 asks the app host to invalidate.
package V3;

import androidx.car.app.IAppHost;

public final class MessageArgs {
    private final int kind;

    public MessageArgs(int kind) {
        this.kind = kind;
    }

    public void dispatch(IAppHost host) {
        if (kind != 4) {
            throw new IllegalArgumentException("Unknown host call " + kind);
        }
        host.invalidate();
    }
}
