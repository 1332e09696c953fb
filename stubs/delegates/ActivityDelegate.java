// Stand-in for Flutter's PlatformPlugin: keeps the system UI flags and overlay style and applies them to the activity's window.
package delegates;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import embedding.FlutterFragmentHost;
import host.HostActivity;
import keys.KeyRequest;

public final class ActivityDelegate {
    public static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public final HostActivity activity;
    // The embedding fragment; this host has none.
    public FlutterFragmentHost fragment;
    public int overlays = LAYOUT;
    private KeyRequest style;

    public ActivityDelegate(HostActivity activity) {
        this.activity = activity;
    }

    public void restoreOverlays() {
        activity.getWindow().getDecorView().setSystemUiVisibility(overlays);
        if (style != null) {
            applyOverlayStyle(style);
        }
    }

    /**
     * Flutter's plugin goes through WindowInsetsControllerCompat and checks API levels; here
     * Window.getInsetsController, added in API 30, is called with no level check.
     */
    public void applyOverlayStyle(KeyRequest style) {
        Window window = activity.getWindow();
        WindowInsetsController bars = window.getInsetsController();
        if (style.statusBarLight != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            bars.setSystemBarsAppearance(style.statusBarLight ? light : 0, light);
        }
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarLight != null) {
            int light = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
            bars.setSystemBarsAppearance(style.navigationBarLight ? light : 0, light);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (style.navigationBarDividerColor != null) {
            window.setNavigationBarDividerColor(style.navigationBarDividerColor);
        }
        this.style = style;
    }
}
