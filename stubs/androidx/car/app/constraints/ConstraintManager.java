// Stand-in for the car app library's ConstraintManager: asks the host how many list rows it shows.
package androidx.car.app.constraints;

import androidx.car.app.v_2;

public class ConstraintManager {
    private final v_2 dispatcher;

    public ConstraintManager(v_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    public int a() {
        return dispatcher.host.getContentLimit();
    }
}
