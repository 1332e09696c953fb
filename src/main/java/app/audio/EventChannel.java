/*
 * Holds process-wide session state as static fields shared by the audio code and the UI bridge.
 * These are the current target and its type, the status text, the target list, the active index
 * and a set of change listeners. The state fields are volatile, so a write on one thread is seen
 * by readers on any other.
 */
package app.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class EventChannel {
    public static volatile boolean active;
    public static volatile String targetName = "";
    public static volatile String targetType = "channel";
    public static volatile String status = "idle";
    public static volatile String speaker;
    public static volatile String nearest;
    public static volatile UiEventSink sink;
    public static volatile Object targets = EmptyList.INSTANCE;
    public static volatile int activeIndex = -1;
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Passes a command and its argument map to the current sink. When no sink is set, the call is
     * dropped without error.
     */
    public static void dispatch(String command, Map args) {
        Intrinsics.checkNotNullParameter(args, "args");
        UiEventSink uiEventSink = sink;
        if (uiEventSink != null) {
            uiEventSink.invoke(command, args);
        }
    }
}
