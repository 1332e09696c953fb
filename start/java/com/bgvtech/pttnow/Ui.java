package com.bgvtech.pttnow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Plays the Flutter UI's side of the channels: calls into them and collects what reaches the UI. */
public final class Ui {
    public final MainActivity activity;
    // "<channel> <json>" of each message sent to the UI side.
    public final List<String> received = new ArrayList<>();

    public Ui(MainActivity activity) {
        this.activity = activity;
        activity.router.uiSide = (channel, message) -> received.add(channel + " " + text(message));
    }

    public static Ui start() {
        return new Ui(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    // A call from the UI with JSON arguments (or null); answers the reply's JSON, or notImplemented.
    public String call(String channel, String method, String jsonArgs) {
        String call = "{\"method\":" + JSONObject.quote(method) + (jsonArgs == null ? "" : ",\"args\":" + jsonArgs) + "}";
        String[] reply = {"(no reply)"};
        activity.router.handleMessageFromUi(channel, ByteBuffer.wrap(call.getBytes(StandardCharsets.UTF_8)),
                message -> reply[0] = message == null ? "notImplemented" : text(message));
        shadowOf(Looper.getMainLooper()).idle();
        return reply[0];
    }

    // A media button as the system hands it to the app's media session; repeat > 0 for a held key.
    public void press(int keyCode, int action, int repeat) {
        long now = SystemClock.uptimeMillis();
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, keyCode, repeat));
        ReflectionHelpers.callInstanceMethod(activity.mediaSession, "dispatchMediaButton",
                ClassParameter.from(MediaSessionManager.RemoteUserInfo.class, new MediaSessionManager.RemoteUserInfo("android", 0, 1000)),
                ClassParameter.from(Intent.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(ByteBuffer message) {
        return StandardCharsets.UTF_8.decode(message.duplicate().rewind()).toString();
    }
}
