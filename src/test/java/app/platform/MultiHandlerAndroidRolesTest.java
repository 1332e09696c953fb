/*
 * Exercises the Android-facing roles of MultiHandler under Robolectric, using one Activity built
 * once per test instance. The first test covers several roles. It checks a one-time wipe of a
 * shared-preferences store, single-key removal, and saving and clearing image-picker results. It
 * also checks that a package name is read through ContextHolder. The second test installs a
 * recording proxy as the window callback and drives menu-open and menu-selection calls through a
 * PanelDelegate. It then checks which window callbacks fire and which panels end up closed.
 */
package app.platform;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.Window;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appcompat.PanelDelegate;
import appcompat.PanelFeatureState;
import holders.ContextHolder;
import menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiHandlerAndroidRolesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void storeClearedOnceAfterRestoreKeysImagePickerPrefsAndPackageName() {
        // The wipe runs in the constructor, so the store is filled before the first
        // MultiHandler(activity) is built.
        SharedPreferences prefs = activity.getSharedPreferences("com.google.android.gms.appid", 0);
        prefs.edit().putString("a|T|b|*", "t").putString("k", "v").commit();
        new MultiHandler(activity);
        assertTrue(prefs.getAll().isEmpty());
        // The store is refilled and a second handler is built on it. Only the entry named by
        // removeKey("a", "b") disappears, so this second construction does not wipe the store
        // again.
        prefs.edit().putString("a|T|b|*", "t").putString("k", "v").commit();
        new MultiHandler(activity).removeKey("a", "b");
        assertEquals(Map.of("k", "v"), prefs.getAll());
        MultiHandler picker = new MultiHandler(0, activity);
        prefs = activity.getSharedPreferences("flutter_image_picker_shared_preference", 0);
        // The list holds "a" twice, yet the stored value is a Set of two paths, so duplicates
        // collapse.
        picker.saveImagePickerResult(new ArrayList<>(List.of("a", "b", "a")), "e", null);
        // A null list and a null error code leave the earlier path set and code in place, and only
        // the message is added.
        picker.saveImagePickerResult(null, null, "m");
        assertEquals(Map.of("flutter_image_picker_image_path", Set.of("a", "b"), "flutter_image_picker_error_code", "e",
                "flutter_image_picker_error_message", "m"), prefs.getAll());
        picker.clearImagePickerPrefs();
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(activity.getPackageName(), new MultiHandler(0, new ContextHolder(activity)).get());
        // The wrapper reports a null package name, and get() then throws NullPointerException
        // instead of returning null.
        ContextHolder noName = new ContextHolder(new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return null;
            }
        });
        assertThrows(NullPointerException.class, () -> new MultiHandler(0, noName).get());
    }

    @Test
    public void menuOpenedAndClosedReachTheWindowCallback() {
        List<String> calls = new ArrayList<>();
        MenuBuilder root = new MenuBuilder(activity, null);
        MenuBuilder sub = new MenuBuilder(activity, root);
        // Each callback is recorded as its method name, then its first argument, then whether its
        // second argument is the root menu. Boolean methods return false and all others return
        // null, so the delegate sees a callback that handles nothing.
        activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + args[0] + (args[1] == root));
                    return method.getReturnType() == boolean.class ? false : null;
                }));
        PanelDelegate delegate = new PanelDelegate(activity.getWindow());
        MultiHandler callback = new MultiHandler(0, delegate);
        // Without an action bar the call still returns true, but the recorded list later shows
        // that nothing reached the window callback.
        assertTrue(callback.onMenuOpened(root));
        delegate.hasActionBar = true;
        // With an action bar, opening the sub-menu records nothing. Opening the root adds the
        // single onMenuOpened entry.
        callback.onMenuOpened(sub);
        callback.onMenuOpened(root);
        PanelFeatureState panel = new PanelFeatureState(3, root);
        // The null slot comes first, so the close logic must step past empty panel entries to
        // reach the panel at index 1.
        delegate.panels = new PanelFeatureState[] {null, panel};
        callback.setMenuItemSelected(root, false);
        assertFalse(panel.open);
        panel.open = true;
        // The sub-menu's parent is the root held by the panel, so selecting it closes the same
        // panel and records a second onPanelClosed with feature id 3.
        callback.setMenuItemSelected(sub, false);
        assertFalse(panel.open);
        assertEquals(List.of("onMenuOpened108true", "onPanelClosed3true", "onPanelClosed3true"), calls);
    }
}
