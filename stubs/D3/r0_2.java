// Stand-in for CameraXExecutors.directExecutor(): the shared direct executor.
package D3;

import java.util.concurrent.Executor;

public final class r0_2 {
    private static final E.a_2 DIRECT = new E.a_2();

    public static Executor a() {
        return DIRECT;
    }
}
