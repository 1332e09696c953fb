// Stand-in for a foreground service's shared state (its monitor is the lock): pending flag, bound container, notifier.
package camera;

import notifications.Notifier;
import state.Container;

public final class ServiceLock {
    public boolean pending;
    public Container container;
    public Notifier notifier;
}
