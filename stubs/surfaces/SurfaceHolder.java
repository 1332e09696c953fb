// Stand-in for a CameraX image consumer: takes images on its executor until closed.
package surfaces;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class SurfaceHolder {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final Consumer<ImageRef> consumer;
    private final Executor executor;

    public SurfaceHolder(Executor executor, Consumer<ImageRef> consumer) {
        this.executor = executor;
        this.consumer = consumer;
    }

    public void execute(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
