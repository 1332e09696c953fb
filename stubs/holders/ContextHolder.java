// Stand-in for Flutter's PlatformPlugin message handler (target: the ActivityDelegate) and Dagger's InstanceFactory (target: a Context).
package holders;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import delegates.ActivityDelegate;
import systemchannels.ClipboardFormat;
import systemchannels.HapticType;
import systemchannels.SystemUiMode;

public final class ContextHolder {
    public final Object target;

    public ContextHolder(Object target) {
        this.target = target;
    }

    public void performHapticFeedback(HapticType type) {
        ((ActivityDelegate) target).activity.getWindow().getDecorView().performHapticFeedback(type.feedback);
    }

    // Each overlay shown clears the flags that hide it; with none shown the bars come back only on a swipe.
    public void setEnabledOverlays(ArrayList overlays) {
        int flags = ActivityDelegate.LAYOUT | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (overlays.isEmpty()) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        for (Object shown : overlays) {
            flags &= ~(Integer) shown;
        }
        apply(flags);
    }

    public void setEnabledMode(SystemUiMode mode) {
        int flags = ActivityDelegate.LAYOUT | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mode != SystemUiMode.EDGE_TO_EDGE) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (mode == SystemUiMode.IMMERSIVE) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else if (mode == SystemUiMode.IMMERSIVE_STICKY) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        apply(flags);
    }

    private void apply(int flags) {
        ActivityDelegate plugin = (ActivityDelegate) target;
        plugin.overlays = flags;
        plugin.restoreOverlays();
    }

    // This host has no fragment to pop: the activity ends.
    public void popSystemNavigator() {
        ((ActivityDelegate) target).activity.finish();
    }

    // Plain text is the only format: the first item's text, or the text behind its content URI.
    public CharSequence getClipboardData(ClipboardFormat format) {
        Context activity = ((ActivityDelegate) target).activity;
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        ClipData.Item item = clip.getItemAt(0);
        Uri uri = item.getUri();
        if (item.getText() != null || uri == null || !"content".equals(uri.getScheme())) {
            return item.getText();
        }
        try {
            return item.coerceToText(activity);
        } catch (SecurityException e) {
            return null;
        }
    }
}
