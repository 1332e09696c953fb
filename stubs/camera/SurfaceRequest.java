// Stand-in for CameraX's SurfaceRequest: the camera's ask for a surface of a size, released when the camera is done.
package camera;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    private Executor releaseExecutor;
    private Runnable releaser;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Runnable releaser) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.releaser = releaser;
    }

    public void release() {
        releaseExecutor.execute(releaser);
    }
}
