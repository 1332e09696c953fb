// Stand-in for the car app library's AppManager: asks the host to redraw the top screen.
package androidx.car.app;

import V3.MessageArgs;

import androidx.car.app.utils.RemoteUtils;

public class AppManager {
    public final HostDispatcher hostDispatcher;

    AppManager(HostDispatcher dispatcher) {
        hostDispatcher = dispatcher;
    }

    public void invalidate() {
        RemoteUtils.dispatchCallToHost("invalidate", new RemoteCall(hostDispatcher, "invalidate", new MessageArgs(4)));
    }
}
