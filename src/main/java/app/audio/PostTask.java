/*
 * Runnable holding an int code and two objects whose meaning depends on kind. Kind 0 sends a key
 * report map to KeyEvents.sink. Kind 1 notifies each listener holder in a set. Kinds 2 and 3
 * deliver results to a d.ActivityResultRegistry. Any other kind passes the code and a serializable
 * value to a h2.DeviceProfileWriter's diagnostics.
 */
package app.audio;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import messaging.EventSink;

public final class PostTask implements Runnable {
    public final int kind;
    /**
     * Depending on kind this is the action string, a set of listener holders, a result registry or
     * a profile writer.
     */
    public final Object subject;
    public final int code;
    public final Object extra;

    public PostTask(int code, int kind, Object subject, Object extra) {
        this.kind = kind;
        this.subject = subject;
        this.code = code;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                String action = (String) this.subject;
                int keyCode = this.code;
                // For kind 0, KeyEvents.postKeyEvent puts the key code in code, the action in
                // subject and the source in extra. With no sink attached, the report is dropped.
                String source = (String) this.extra;
                EventSink eventSink = KeyEvents.sink;
                if (eventSink != null) {
                    // A Bluetooth press of key 24 sends {action=down, keyCode=24,
                    // source=bluetooth}.
                    eventSink.success(MapsKt.mapOf(new Pair[]{new Pair("action", action), new Pair("keyCode", Integer.valueOf(keyCode)), new Pair("source", source)}));
                    return;
                }
                return;
            }
            case 1: {
                Iterator it = ((CopyOnWriteArraySet) this.subject).iterator();
                while (it.hasNext()) {
                    Y0.ListenerHolder entry = (Y0.ListenerHolder) it.next();
                    boolean done = entry.released;
                    // Released holders are skipped, while every other holder has its listener
                    // invoked with the event in extra.
                    if (!done) {
                        int value = this.code;
                        // A code of -1 adds no flag to the holder, but the listener is still
                        // marked and invoked.
                        if (value != -1) {
                            entry.flagsBuilder.add(value);
                        }
                        entry.needsIterationFinishedEvent = true;
                        ((Y0.Event) this.extra).invoke(entry.listener);
                    }
                }
                return;
            }
            case 2: {
                d.ActivityResultRegistry registry = (d.ActivityResultRegistry) this.subject;
                int requestCode = this.code;
                Object result = ((G4.SynchronousResult) this.extra).value;
                String key = registry.rcToKey.get(requestCode);
                // A request code with no registered key is ignored.
                if (key == null) {
                    return;
                }
                f.CallbackAndContract entry = registry.keyToCallback.get(key);
                // With no callback registered for the key yet, the result is parked in
                // parsedPendingResults, and any raw pending entry under that key is removed.
                if ((entry != null ? entry.callback : null) == null) {
                    registry.pendingResults.remove(key);
                    registry.parsedPendingResults.put(key, result);
                    return;
                }
                f.ActivityResultCallback callback = entry.callback;
                // The callback fires only if the key was still marked as launched. Removing it
                // means a launch gets at most one delivery.
                if (registry.launchedKeys.remove(key)) {
                    callback.onActivityResult(result);
                    return;
                }
                return;
            }
            case 3: {
                // Kind 3 reports a failed IntentSender start as a result with code 0, the
                // cancelled code. Its intent carries the SendIntentException under the
                // INTENT_SENDER_REQUEST contract's extra.
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.extra);
                ((d.ActivityResultRegistry) this.subject).dispatchResult(this.code, 0, putExtra);
                return;
            }
            default:
                ((h2.DeviceProfileWriter) this.subject).diagnostics.onResultReceived(this.code, (Serializable) this.extra);
                return;
        }
    }
}
