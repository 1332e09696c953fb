/*
 * Runnable whose kind picks one of three jobs. Kind 0 clears AudioBoost.pendingRestore and calls
 * restoreVolume. Kind 1 hands a kind-2 task to a new single-thread executor. Any other kind calls
 * h2.ProfileInstaller.writeProfile with a direct executor and LOG_DIAGNOSTICS.
 */
package app.audio;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Context context;

    public BackgroundTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // The slot is cleared because this task is running now and is no longer pending,
                // so a later boost finds nothing to cancel.
                AudioBoost.pendingRestore = null;
                AudioBoost.restoreVolume(context);
                return;
            case 1:
                // With core size 0, max size 1 and a keep-alive of 0 ms, the one worker thread
                // ends as soon as the kind-2 job finishes and the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new BackgroundTask(context, 2));
                return;
            default:
                h2.ProfileInstaller.writeProfile(context, new E.DirectExecutor(), h2.ProfileInstaller.LOG_DIAGNOSTICS, false);
                return;
        }
    }
}
