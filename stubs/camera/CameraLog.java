// Stand-in for CameraX's Logger: warnings go to the Android log.
package camera;

import android.util.Log;

public final class CameraLog {
    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
