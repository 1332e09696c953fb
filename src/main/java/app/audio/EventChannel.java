package app.audio;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide state shared across threads; volatile makes each write visible to every thread.
 */
public abstract class EventChannel {
    public static volatile boolean active;
    public static volatile String lastStatus = "";
    public static volatile String channelName = "channel";
    public static volatile String phase = "idle";
    public static volatile String previousPhase;
    public static volatile String pendingPhase;
    public static volatile UiEventSink sink;
    public static volatile Object payload = EmptyList.INSTANCE;
    public static volatile int level = -1;
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void dispatch(String channel, Map map) {
        Intrinsics.checkNotNullParameter(map, "args");
        // Reads the sink once, so a concurrent clear cannot null it between the check and the
        // call. Events are dropped while no sink is set.
        UiEventSink uiEventSink = sink;
        if (uiEventSink != null) {
            uiEventSink.invoke(channel, map);
        }
    }
}
