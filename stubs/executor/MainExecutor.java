// Stand-in for CameraXExecutors.mainThreadExecutor(): runs tasks on the main looper.
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor {
    public static Executor instance() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
