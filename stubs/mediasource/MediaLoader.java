// Stand-in for Media3's DashMediaSource time-offset load: reports load events, stores the offset, processes the manifest.
package mediasource;

import java.io.IOException;

import loader.ResultLoadable;
import timing.TimeInfo;

public class MediaLoader {
    public interface Listener {
        void onLoadEvent(String event, TimeInfo info, int dataType, IOException error);
    }

    public static final class EventDispatcher {
        private final Listener listener;

        public EventDispatcher(Listener listener) {
            this.listener = listener;
        }

        public void loadCanceled(TimeInfo info, int dataType) {
            listener.onLoadEvent("canceled", info, dataType, null);
        }

        public void loadError(TimeInfo info, int dataType, IOException error, boolean wasCanceled) {
            listener.onLoadEvent(wasCanceled ? "error, canceled" : "error", info, dataType, error);
        }

        public void loadCompleted(TimeInfo info, int dataType, int trackType, Object format, int selectionReason,
                Object selectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
            listener.onLoadEvent("completed", info, dataType, null);
        }
    }

    public final EventDispatcher eventDispatcher;
    public final Object errorPolicy = new Object();
    public long elapsedRealtimeOffsetMs;
    public IOException failure;
    public long processedOffsetMs = Long.MIN_VALUE;

    public MediaLoader(Listener listener) {
        eventDispatcher = new EventDispatcher(listener);
    }

    public void onLoadCanceled(ResultLoadable loadable, long timeMs) {
        eventDispatcher.loadCanceled(new TimeInfo(timeMs), loadable.type);
    }

    public void onLoadFailed(IOException error) {
        failure = error;
    }

    public void processManifest(boolean scheduleRefresh) {
        // Only the offset is taken; DashMediaSource also rebuilds its periods and timeline and,
        // when scheduleRefresh is true, schedules a manifest reload, which is ignored here.
        processedOffsetMs = elapsedRealtimeOffsetMs;
    }
}
