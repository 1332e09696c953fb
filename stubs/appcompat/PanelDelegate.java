// Stand-in for appcompat's AppCompatDelegateImpl: its window, panels, and reporting closed panels to the window callback.
package appcompat;

import android.view.Window;

import menu.MenuBuilder;

public final class PanelDelegate {
    public boolean hasActionBar;
    public final Window window;
    public boolean destroyed;
    public PanelFeatureState[] panels;

    public PanelDelegate(Window window) {
        this.window = window;
    }

    public void callOnPanelClosed(int featureId, PanelFeatureState panel, MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (panel.open && !destroyed && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /**
     * Only reports and clears open; appcompat's closePanel also removes the panel's view from the
     * window.
     */
    public void closePanel(PanelFeatureState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, panel.menu);
        }
        panel.open = false;
    }
}
