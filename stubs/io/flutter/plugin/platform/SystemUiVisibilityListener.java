// Stand-in for Flutter PlatformPlugin's system UI listener: tells the UI whether the system bars are showing.
package io.flutter.plugin.platform;

import android.view.View;

import java.util.List;

import delegates.ActivityDelegate;
import messaging.MethodChannel;
import messaging.StandardMethodCodec;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    private final ActivityDelegate plugin;
    private final View view;

    public SystemUiVisibilityListener(ActivityDelegate plugin, View view) {
        this.plugin = plugin;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        boolean showing = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
        view.post(() -> new MethodChannel(plugin.activity.messenger, "flutter/platform", StandardMethodCodec.JSON)
                .invokeMethod("SystemChrome.systemUIChange", List.of(showing)));
    }
}
