/*
 * Runnable whose kind selects one fixed action. Kind 0 runs every Runnable registered in
 * EventChannel.listeners in turn. Kinds 1 to 4 each touch one static member of a library class.
 * Any other kind does nothing.
 */
package app.audio;

import com.cloudwebrtc.webrtc.SurfaceTextureRenderer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class DispatchTask implements Runnable {
    public final int kind;

    public DispatchTask(int kind) {
        this.kind = kind;
    }

    private final void noOp() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The copy-on-write set is iterated over a snapshot, so a listener that adds or
                // removes listeners while running does not disturb this loop.
                Iterator it = ((CopyOnWriteArraySet) EventChannel.listeners).iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
                return;
            case 1:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 2:
                SurfaceTextureRenderer.o();
                return;
            case 3:
                EglBase10Impl.EglConnection.a();
                return;
            case 4:
                EglBase14Impl.EglConnection.b();
                return;
            default:
                return;
        }
    }
}
