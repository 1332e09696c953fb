// Stand-in for a foreground service's owner: the lock guarding its state.
package notifications;

import camera.ServiceLock;

public final class ServiceHolder {
    public final ServiceLock lock;

    public ServiceHolder(ServiceLock lock) {
        this.lock = lock;
    }
}
