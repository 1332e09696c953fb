// Stand-in for androidx.core's IntentCompat: the media button's key event from an intent (API 33 and up).
package D2;

import android.content.Intent;
import android.view.KeyEvent;

public final class IntentCompat {
    public static KeyEvent getKeyEvent(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT, KeyEvent.class);
    }
}
