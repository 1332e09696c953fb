// Stand-in for Flutter's platform and process-text channel parsing handler (delegate: the plugin) and the keyboard channel's handler.
package handlers;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.platform.MultiHandler;
import keys.KeyRequest;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import systemchannels.ResultWrapper;
import systemchannels.SystemUiMode;

public final class PlatformHandler implements MethodCallHandler {
    public Object delegate;

    public PlatformHandler(MultiHandler channel) {
    }

    // flutter/keyboard: this host has no hardware keyboard, so no key is pressed.
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        if ("getKeyboardState".equals(call.method)) {
            ((ResultWrapper) result).success(new HashMap<Long, Long>());
        } else {
            ((ResultWrapper) result).notImplemented();
        }
    }

    // Each overlay as the system UI flags that hide it.
    public static ArrayList decodeOverlays(PlatformHandler handler, JSONArray encoded) throws JSONException, NoSuchFieldException {
        ArrayList<Integer> overlays = new ArrayList<>();
        for (int i = 0; i < encoded.length(); i++) {
            String overlay = encoded.getString(i);
            if (overlay.equals("SystemUiOverlay.top")) {
                overlays.add(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (overlay.equals("SystemUiOverlay.bottom")) {
                overlays.add(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + overlay);
            }
        }
        return overlays;
    }

    public static SystemUiMode decodeUiMode(PlatformHandler handler, String encoded) throws JSONException, NoSuchFieldException {
        return SystemUiMode.fromValue(encoded);
    }

    public static KeyRequest decodeOverlayStyle(PlatformHandler handler, JSONObject encoded) throws JSONException, NoSuchFieldException {
        KeyRequest style = new KeyRequest();
        style.statusBarColor = color(encoded, "statusBarColor");
        style.statusBarLight = darkIcons(encoded, "statusBarIconBrightness");
        style.navigationBarColor = color(encoded, "systemNavigationBarColor");
        style.navigationBarLight = darkIcons(encoded, "systemNavigationBarIconBrightness");
        style.navigationBarDividerColor = color(encoded, "systemNavigationBarDividerColor");
        // Flutter's decoder also reads the status and navigation bar contrast-enforced keys, which
        // are skipped here.
        return style;
    }

    private static Integer color(JSONObject style, String key) throws JSONException {
        return style.isNull(key) ? null : style.getInt(key);
    }

    private static Boolean darkIcons(JSONObject style, String key) throws JSONException, NoSuchFieldException {
        if (style.isNull(key)) {
            return null;
        }
        String brightness = style.getString(key);
        if (brightness.equals("Brightness.dark") || brightness.equals("Brightness.light")) {
            return brightness.equals("Brightness.dark");
        }
        throw new NoSuchFieldException("No such Brightness: " + brightness);
    }
}
