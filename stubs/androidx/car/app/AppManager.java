// Stand-in for the car app library's AppManager: asks the host to redraw the top screen.
package androidx.car.app;

import V3.MessageArgs;

import androidx.car.app.utils.h_2;

public class AppManager {
    public final v_2 c;

    AppManager(v_2 dispatcher) {
        c = dispatcher;
    }

    public void invalidate() {
        h_2.d("invalidate", new t_2(c, "invalidate", new MessageArgs(4)));
    }
}
