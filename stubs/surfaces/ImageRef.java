// Stand-in for CameraX's ImageProxy: a captured image that must be closed once.
package surfaces;

public class ImageRef {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
