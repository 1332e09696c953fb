// Stand-in for CameraX's Preview.SurfaceProvider: answers a request for a preview surface.
package camera;

public interface SurfaceCallbackHandler {
    void setupSurface(SurfaceRequest request);
}
