// Stand-in for CameraX's DirectExecutor: runs each task at once on the calling thread.
package E;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
