package app.audio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bgvtech.pttnow.BootReceiver;
import com.bgvtech.pttnow.MainActivity;

/**
 * The constructor used decides the kind: the four-argument one gives 0, the five-argument one
 * gives 1.
 */
public final class LaunchTask implements Runnable {
    public final int kind;
    public final Context context;
    public final Intent intent;
    public final SharedPreferences preferences;
    public final String label;

    public LaunchTask(Context context, Intent intent, SharedPreferences sharedPreferences, String str) {
        this.kind = 0;
        this.context = context;
        this.intent = intent;
        this.preferences = sharedPreferences;
        this.label = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                Intent intent = this.intent;
                SharedPreferences sharedPreferences = this.preferences;
                String str = this.label;
                int i = BootReceiver.NONE;
                // A failed launch is logged with its exception class name and not rethrown, so it
                // cannot crash the caller.
                try {
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    BootReceiver.logBootStatus(sharedPreferences, str, "launch threw ".concat(e.getClass().getSimpleName()));
                    return;
                }
            default:
                Context context2 = this.context;
                Intent intent2 = this.intent;
                SharedPreferences sharedPreferences2 = this.preferences;
                String str2 = this.label;
                int i2 = BootReceiver.NONE;
                // If the activity is already running the launch succeeded without help; otherwise
                // the user gets a notification to start it by tapping.
                if (MainActivity.isRunning) {
                    BootReceiver.logBootStatus(sharedPreferences2, str2, "OK: app opened by itself (overlay)");
                    return;
                } else {
                    BootReceiver.logBootStatus(sharedPreferences2, str2, "BLOCKED by Android - posted tap-to-start notification");
                    BootReceiver.postStartNotification(context2, intent2);
                    return;
                }
        }
    }

    public LaunchTask(BootReceiver bootReceiver, Context context, Intent intent, SharedPreferences sharedPreferences, String str) {
        this.kind = 1;
        this.context = context;
        this.intent = intent;
        this.preferences = sharedPreferences;
        this.label = str;
    }
}
