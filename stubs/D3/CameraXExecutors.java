// Stand-in for CameraXExecutors.directExecutor(): the shared direct executor.
package D3;

import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private static final E.DirectExecutor DIRECT = new E.DirectExecutor();

    public static Executor directExecutor() {
        return DIRECT;
    }
}
