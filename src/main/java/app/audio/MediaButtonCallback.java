/*
 * Turns media-button intents from a media session into key reports. It pulls the KeyEvent out of
 * the intent and, while learning is on, reports the next non-reserved key as "learned". Otherwise
 * it reports down and up for tracked key codes through KeyEvents, consuming them. Untracked keys
 * and intents without an event go to the default handling.
 */
package app.audio;

import android.content.Intent;
import android.media.session.MediaSession;
import android.os.Build;
import android.view.KeyEvent;

import com.bgvtech.pttnow.MainActivity;

public final class MediaButtonCallback extends MediaSession.Callback {
    public final MainActivity activity;

    public MediaButtonCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.media.session.MediaSession.Callback
    public final boolean onMediaButtonEvent(Intent mediaButtonIntent) {
        KeyEvent event;
        // Android 13 and later read the extra through the typed helper, while older versions use
        // the untyped getParcelableExtra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            event = D2.IntentCompat.getKeyEvent(mediaButtonIntent);
        } else {
            event = (KeyEvent) mediaButtonIntent.getParcelableExtra("android.intent.extra.KEY_EVENT");
        }
        if (event != null) {
            MainActivity activity = this.activity;
            int keyCode = event.getKeyCode();
            // While learning, the next pressed key is reported instead of handled.
            if (activity.awaitingLearnedKey && event.getAction() == KeyEvent.ACTION_DOWN && !MainActivity.isReservedKey(keyCode)) {
                activity.awaitingLearnedKey = false;
                KeyEvents.postKeyEvent(keyCode, "learned", "bluetooth");
                return true;
            }
            if (activity.trackedKeyCodes.contains(keyCode)) {
                // Only the first down is reported. Auto-repeat downs are consumed silently, so
                // holding a key yields one "down" and one "up".
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvents.postKeyEvent(keyCode, "down", "bluetooth");
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvents.postKeyEvent(keyCode, "up", "bluetooth");
                }
                // Any other action on a tracked key is still consumed, so the default handler
                // never sees tracked keys.
                return true;
            }
        }
        return super.onMediaButtonEvent(mediaButtonIntent);
    }
}
