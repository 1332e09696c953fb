// Stand-in for CameraX's "close the image" lambda, run when an image cannot be handed on.
package camera;

import surfaces.ImageRef;

public final class TaskRunnable implements Runnable {
    private final ImageRef image;

    public TaskRunnable(int kind, ImageRef image) {
        this.image = image;
    }

    @Override
    public void run() {
        image.close();
    }
}
