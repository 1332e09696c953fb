/*
 * Runnable used when launching after boot, with the constructor fixing the job. The four-argument
 * form (kind 0) starts the given intent and logs the exception's class name under label if that
 * throws. The form taking a BootReceiver (kind 1) checks MainActivity.isRunning. It either logs
 * that the app opened by itself or logs a block and posts a tap-to-start notification carrying the
 * same intent.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bgvtech.pttnow.BootReceiver;
import com.bgvtech.pttnow.MainActivity;

public final class LaunchTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Intent intent;
    public final SharedPreferences preferences;
    public final String label;

    public LaunchTask(Context context, Intent intent, SharedPreferences preferences, String label) {
        this.kind = 0;
        this.context = context;
        this.intent = intent;
        this.preferences = preferences;
        this.label = label;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    this.context.startActivity(this.intent);
                    return;
                } catch (Exception e) {
                    // Only the simple class name is logged, for example "launch threw
                    // SecurityException".
                    BootReceiver.logBootStatus(this.preferences, this.label, "launch threw ".concat(e.getClass().getSimpleName()));
                    return;
                }
            default:
                // isRunning is read at the moment this task runs, so it reflects whether a launch
                // attempted earlier has brought the activity up by then.
                if (MainActivity.isRunning) {
                    BootReceiver.logBootStatus(this.preferences, this.label, "OK: app opened by itself (overlay)");
                    return;
                } else {
                    BootReceiver.logBootStatus(this.preferences, this.label, "BLOCKED by Android - posted tap-to-start notification");
                    BootReceiver.postStartNotification(this.context, this.intent);
                    return;
                }
        }
    }

    public LaunchTask(BootReceiver bootReceiver, Context context, Intent intent, SharedPreferences preferences, String label) {
        this.kind = 1;
        this.context = context;
        this.intent = intent;
        this.preferences = preferences;
        this.label = label;
    }
}
