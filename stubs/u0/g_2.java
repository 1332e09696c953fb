// Stand-in for an R8-merged Executor lambda; kind 0 is `Runnable::run`, running each task on the calling thread.
package u0;

import java.util.concurrent.Executor;

public final class g_2 implements Executor {
    public g_2(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
