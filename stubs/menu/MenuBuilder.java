// Stand-in for appcompat's MenuBuilder: a framework menu that knows its root (itself, or its parent's root for a submenu).
package menu;

import android.content.Context;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    private final MenuBuilder parent;

    public MenuBuilder(Context context, MenuBuilder parent) {
        super(context);
        this.parent = parent;
    }

    @Override
    public MenuBuilder getRootMenu() {
        return parent == null ? this : parent.getRootMenu();
    }
}
