/*
 * Keeps the event sink for key reports and posts each report to the main thread as a kind-0
 * PostTask, which sends it to that sink.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;

import messaging.EventSink;

public abstract class KeyEvents {
    public static volatile EventSink sink;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postKeyEvent(int keyCode, String action, String source) {
        mainHandler.post(new PostTask(keyCode, 0, action, source));
    }
}
