/*
 * Calls the platform, process-text, keyboard and sensitive-content channels through the Ui helper
 * and checks the reply text along with the Android state each call changes. Orientation names map
 * to requested orientation values, and task descriptions are read back through reflection.
 * Clipboard data and formats are checked, along with system UI flags for overlays, modes, styles
 * and restore. System UI changes come back as events on the channel, sent once the main looper is
 * idled. Sound, haptics, share, back handling and pop are also covered. Successful void calls
 * answer {"result":null}, and failures use the error helper's three-element form.
 */
package com.bgvtech.pttnow;

import static android.view.View.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelsTest {
    private static final String OK = "{\"result\":null}";
    private static final int LAYOUT = SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
    private final Ui ui = Ui.start();
    private final View decor = ui.activity.getWindow().getDecorView();

    private String call(String method, String args) {
        return ui.call("flutter/platform", method, args);
    }

    /**
     * Error replies carry the code "error", the message and null details.
     */
    private static String error(String message) {
        return "{\"error\":[\"error\",\"" + message + "\",null]}";
    }

    private int orientation(String names) {
        // Each bare name is quoted as "DeviceOrientation.<name>" before the list is sent.
        assertEquals(OK, call("SystemChrome.setPreferredOrientations", "[" + names.replaceAll("(\\w+)", "\"DeviceOrientation.$1\"") + "]"));
        return ui.activity.getRequestedOrientation();
    }

    @Test
    public void orientationsTaskDescriptionAndUnknownMethods() {
        assertEquals(0, orientation("landscapeLeft"));
        assertEquals(12, orientation("portraitUp,portraitDown"));
        assertEquals(8, orientation("landscapeRight,portraitUp"));
        // An empty list gives -1, which leaves the orientation unspecified.
        assertEquals(-1, orientation(""));
        assertEquals(error("No such DeviceOrientation: up"), call("SystemChrome.setPreferredOrientations", "[\"up\"]"));
        assertEquals(OK, call("SystemChrome.setApplicationSwitcherDescription", "{\"label\":\"PTT\",\"primaryColor\":" + 0x202196F3 + "}"));
        ActivityManager.TaskDescription task = ReflectionHelpers.getField(ui.activity, "mTaskDescription");
        assertEquals("PTT", task.getLabel());
        // The colour is sent with an alpha of 0x20 but is stored fully opaque.
        assertEquals(0xFF2196F3, task.getPrimaryColor());
        assertEquals("notImplemented", call("SystemChrome.unknown", null));
    }

    @Test
    public void clipboardSetGetAndFormats() {
        // Reading an empty clipboard returns a null result, not an error.
        assertEquals(OK, call("Clipboard.getData", "\"text/plain\""));
        assertEquals(OK, call("Clipboard.setData", "{\"text\":\"hi\"}"));
        assertEquals("{\"result\":{\"value\":true}}", call("Clipboard.hasStrings", null));
        assertEquals("{\"result\":{\"text\":\"hi\"}}", call("Clipboard.getData", null));
        assertEquals(error("No such clipboard content format: html"), call("Clipboard.getData", "\"html\""));
        // setData without a "text" field fails as a JSON error reply.
        assertTrue(call("Clipboard.setData", "{}").startsWith("{\"error\":[\"error\",\"JSON error: "));
    }

    @Test
    public void overlaysModesStyleRestoreAndTheSystemUiListener() {
        call("SystemChrome.setEnabledSystemUIOverlays", "[\"SystemUiOverlay.top\"]");
        // Keeping only the top overlay hides navigation. An empty list then adds fullscreen and
        // sticky immersive.
        assertEquals(LAYOUT | SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
        call("SystemChrome.setEnabledSystemUIOverlays", "[]");
        assertEquals(LAYOUT | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
        assertEquals(error("No such SystemUiOverlay: left"), call("SystemChrome.setEnabledSystemUIOverlays", "[\"left\"]"));
        call("SystemChrome.setEnabledSystemUIMode", "\"SystemUiMode.edgeToEdge\"");
        call("SystemChrome.setSystemUIOverlayStyle", "{\"statusBarIconBrightness\":\"Brightness.dark\"}");
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Dark status bar icons are set through the insets controller as the light status bars
        // appearance bit.
        assertEquals(light, ui.activity.getWindow().getInsetsController().getSystemBarsAppearance() & light);
        decor.setSystemUiVisibility(0);
        call("SystemChrome.restoreSystemUIOverlays", null);
        // After the flags were zeroed, restore reapplies the edge-to-edge mode's layout flags.
        assertEquals(LAYOUT | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.getSystemUiVisibility());
        call("SystemChrome.setSystemUIChangeListener", null);
        decor.dispatchSystemUiVisibilityChanged(SYSTEM_UI_FLAG_FULLSCREEN);
        shadowOf(Looper.getMainLooper()).idle();
        // A visibility change that has the fullscreen bit set is reported as false.
        assertEquals("flutter/platform {\"method\":\"SystemChrome.systemUIChange\",\"args\":[false]}", ui.received.get(ui.received.size() - 1));
    }

    @Test
    public void soundHapticsShareBackAndPop() {
        assertEquals(OK, call("SystemSound.play", "\"SystemSoundType.click\""));
        call("HapticFeedback.vibrate", "\"HapticFeedbackType.heavyImpact\"");
        // A heavy impact request is performed as CONTEXT_CLICK on the decor view.
        assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(decor).lastHapticFeedbackPerformed());
        call("Share.invoke", "\"hello\"");
        Intent chooser = shadowOf(ui.activity).getNextStartedActivity();
        // Share starts a chooser, and the wrapped intent carries the text.
        assertEquals("hello", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(OK, call("SystemNavigator.setFrameworkHandlesBack", "true"));
        call("SystemNavigator.pop", null);
        // Pop finishes the activity even after the framework has taken over back handling.
        assertTrue(ui.activity.isFinishing());
    }

    @Test
    public void processTextKeyboardAndSensitiveContentChannels() {
        assertEquals("{\"result\":{}}", ui.call("flutter/processtext", "ProcessText.queryTextActions", null));
        // An unknown activity name gives an error reply instead of starting anything.
        assertEquals(error("Text processing activity not found"), ui.call("flutter/processtext", "ProcessText.processTextAction", "[\"x.Y\",\"t\",true]"));
        assertEquals("notImplemented", ui.call("flutter/processtext", "ProcessText.other", null));
        assertEquals("{\"result\":{}}", ui.call("flutter/keyboard", "getKeyboardState", null));
        ui.call("flutter/sensitivecontent", "SensitiveContent.setContentSensitivity", "1");
        // The sensitivity set as 1 is read back unchanged.
        assertEquals("{\"result\":1}", ui.call("flutter/sensitivecontent", "SensitiveContent.getContentSensitivity", null));
    }
}
