// Stand-in for a CameraX impl object whose state is guarded by a lock its owner hands in.
package androidx.camera.core.impl;

public final class LockHolder {
    final Object lock;

    public LockHolder(Object lock) {
        this.lock = lock;
    }
}
