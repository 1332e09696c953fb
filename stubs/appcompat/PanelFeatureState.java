// Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState: one panel's feature id, menu and open state.
package appcompat;

import menu.MenuBuilder;

public final class PanelFeatureState {
    public final int featureId;
    public final MenuBuilder menu;
    public boolean open = true;

    public PanelFeatureState(int featureId, MenuBuilder menu) {
        this.featureId = featureId;
        this.menu = menu;
    }
}
