// Stand-in for appcompat's MenuPresenter.Callback: a menu (or submenu) opened, and a menu closing after an item was picked.
package menu;

public interface MenuPresenterCallback {
    boolean onMenuOpened(MenuBuilder menu);

    void setMenuItemSelected(MenuBuilder menu, boolean allMenusAreClosing);
}
