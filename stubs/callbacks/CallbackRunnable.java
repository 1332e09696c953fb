// Stand-in for CameraX's "deliver the image" lambda: hands an image to its consumer.
package callbacks;

import surfaces.ImageRef;
import surfaces.SurfaceHolder;

public final class CallbackRunnable implements Runnable {
    private final SurfaceHolder holder;
    private final ImageRef image;

    public CallbackRunnable(int kind, SurfaceHolder holder, ImageRef image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void run() {
        holder.consumer.accept(image);
    }
}
