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
    public final Object subject;
    public final int code;
    public final Object extra;

    /**
     * The argument order is code first, then kind.
     */
    public PostTask(int i, int kind, Object subject, Object extra) {
        this.kind = kind;
        this.subject = subject;
        this.code = i;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                String action = (String) this.subject;
                int keyCode = this.code;
                String source = (String) this.extra;
                EventSink eventSink = KeyEvents.sink;
                // Key events arriving while no sink is set are dropped.
                if (eventSink != null) {
                    eventSink.success(MapsKt.mapOf(new Pair[]{new Pair("action", action), new Pair("keyCode", Integer.valueOf(keyCode)), new Pair("source", source)}));
                    return;
                }
                return;
            }
            case 1: {
                Iterator it = ((CopyOnWriteArraySet) this.subject).iterator();
                while (it.hasNext()) {
                    Y0.i_2 entry = (Y0.i_2) it.next();
                    boolean done = entry.d;
                    if (!done) {
                        int value = this.code;
                        // -1 means no value; entries already marked done are skipped.
                        if (value != -1) {
                            entry.b.a(value);
                        }
                        entry.c = true;
                        ((Y0.g_2) this.extra).a(entry.a);
                    }
                }
                return;
            }
            case 2: {
                d.i_2 registry = (d.i_2) this.subject;
                int requestCode = this.code;
                Object result = ((G4.c_2) this.extra).V;
                String key = (String) registry.a.get(requestCode);
                // Request codes with no registered key are ignored.
                if (key == null) {
                    return;
                }
                f.d_2 entry = (f.d_2) registry.e.get(key);
                // With no callback registered, the result is stored under its key until one is.
                if ((entry != null ? entry.a : null) == null) {
                    registry.g.remove(key);
                    registry.f.put(key, result);
                    return;
                }
                f.b_2 callback = entry.a;
                // The callback runs only if the key was still pending, so one result is delivered
                // at most once.
                if (registry.d.remove(key)) {
                    callback.m(result);
                    return;
                }
                return;
            }
            case 3: {
                Intent putExtra = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.extra);
                ((d.i_2) this.subject).a(this.code, 0, putExtra);
                return;
            }
            default:
                ((h2.d_2) ((h2.a_2) this.subject).W).e(this.code, (Serializable) this.extra);
                return;
        }
    }
}
