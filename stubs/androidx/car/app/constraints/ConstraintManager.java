// Stand-in for the car app library's ConstraintManager: asks the host how many list rows it shows.
package androidx.car.app.constraints;

import androidx.car.app.HostDispatcher;

public class ConstraintManager {
    private final HostDispatcher dispatcher;

    public ConstraintManager(HostDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public int getContentLimit() {
        return dispatcher.host.getContentLimit();
    }
}
