// Stand-in for Media3's Log: errors go to android.util.Log.
package mediautil;

import android.util.Log;

public final class MediaLog {
    public static void error(String tag, String message, Exception error) {
        Log.e(tag, message, error);
    }
}
