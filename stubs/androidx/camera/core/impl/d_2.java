// Stand-in for a CameraX impl object whose state is guarded by a lock its owner hands in.
package androidx.camera.core.impl;

public final class d_2 {
    final Object lock;

    public d_2(Object lock) {
        this.lock = lock;
    }
}
