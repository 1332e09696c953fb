/*
 * Answers method-channel calls from the UI for four groups, chosen by kind. Kind 0 handles the
 * audio boost and volume-floor settings kept in the "ptt_audio" preferences. Kind 1 handles
 * installing a downloaded update package. Kind 2 handles boot-launch settings in "ptt_boot", the
 * overlay permission and moving the task to the back. Any other kind manages the tracked key codes
 * held on the activity and stored in "ptt_keys". Each branch answers the result exactly once, and
 * a null or unknown method name gets notImplemented.
 */
package app.audio;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.bgvtech.pttnow.MainActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import systemchannels.ResultWrapper;

public final class CallHandler implements MethodCallHandler {
    /**
     * Fixed at construction; it picks which group of method names this instance serves.
     */
    public final int kind;
    public final MainActivity activity;

    public CallHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // messaging.MethodCallHandler
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        // Kinds 0 and 1 and the default branch first match the name's hashCode and then confirm
        // with equals. A name that only shares a hash reaches break and falls through to
        // notImplemented.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(methodCall, "call");
                String method = methodCall.method;
                if (method != null) {
                    Context context = this.activity;
                    switch (method.hashCode()) {
                        // boost answers "headset" when a headset-like output is connected and
                        // "boosted" after raising music to max. It answers "off" when loud mode is
                        // disabled.
                        case 93922211:
                            if (method.equals("boost")) {
                                Handler handler = AudioBoost.mainHandler;
                                String state;
                                // "loud" defaults to true when it was never stored, so a fresh
                                // install boosts.
                                if (context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).getBoolean("loud", true)) {
                                    // Only output devices are checked.
                                    for (AudioDeviceInfo audioDeviceInfo : AudioBoost.getAudioManager(context).getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                                        int type = audioDeviceInfo.getType();
                                        // Headsets, Bluetooth outputs and hearing aids are not boosted.
                                        if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                                || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                                || type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_HEARING_AID
                                                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLE_HEADSET)) {
                                            // On the first headset-like device found, the floor is
                                            // applied instead. The saved volume and the restore
                                            // timer are left untouched.
                                            AudioBoost.applyFloorVolume(context);
                                            ((ResultWrapper) methodResult).success("headset");
                                            return;
                                        }
                                    }
                                    AudioManager audioManager = AudioBoost.getAudioManager(context);
                                    // A call mode is set back to normal before the music stream
                                    // is raised.
                                    if (audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION) {
                                        audioManager.setMode(AudioManager.MODE_NORMAL);
                                    }
                                    // Both values are read after any mode change, so the max and
                                    // current levels belong to the music stream in normal mode.
                                    int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                    // saved_vol is only written when no boost is recorded yet, so
                                    // repeated boosts keep the volume from before the first one.
                                    // For example, volume 6 is boosted to max 15, and a second
                                    // boost still leaves saved_vol at 6.
                                    if (!context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).getBoolean("boosted", false)) {
                                        context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).edit().putInt("saved_vol", streamVolume).putBoolean("boosted", true).apply();
                                    }
                                    // Flags 0 raises the volume without showing the system volume
                                    // panel. The call is skipped when the stream is already at
                                    // max.
                                    if (streamVolume != streamMaxVolume) {
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);
                                    }
                                    // A restore still pending from an earlier boost is cancelled,
                                    // so the 120 s window restarts from this call. Otherwise the
                                    // older timer would lower the volume early.
                                    BackgroundTask pendingTask = (BackgroundTask) AudioBoost.pendingRestore;
                                    Handler mainHandler = AudioBoost.mainHandler;
                                    if (pendingTask != null) {
                                        mainHandler.removeCallbacks(pendingTask);
                                    }
                                    BackgroundTask restoreTask = new BackgroundTask(context, 0);
                                    AudioBoost.pendingRestore = restoreTask;
                                    // 120000 ms is two minutes. When it fires, the kind-0
                                    // BackgroundTask clears the slot and calls restoreVolume.
                                    mainHandler.postDelayed(restoreTask, 120000L);
                                    state = "boosted";
                                } else {
                                    AudioBoost.applyFloorVolume(context);
                                    state = "off";
                                }
                                ((ResultWrapper) methodResult).success(state);
                                return;
                            }
                            break;
                        // setConfig stores loud and floor, using true and 50 when an argument is
                        // missing. Floor is only capped from above, so 150 is stored as 100.
                        case 126605892:
                            if (method.equals("setConfig")) {
                                Handler handler = AudioBoost.mainHandler;
                                Boolean loudArg = (Boolean) methodCall.argument("loud");
                                boolean loud = loudArg != null ? loudArg.booleanValue() : true;
                                Integer floorArg = (Integer) methodCall.argument("floor");
                                int floor = floorArg != null ? floorArg.intValue() : 50;
                                Intrinsics.checkNotNullParameter(context, "c");
                                context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).edit().putBoolean("loud", loud).putInt("floor", RangesKt.coerceAtMost(floor, 100)).apply();
                                // When loud is turned off, restoreVolume runs right away instead
                                // of waiting for the timer. The floor is then applied in both
                                // cases.
                                if (!loud) {
                                    AudioBoost.restoreVolume(context);
                                }
                                AudioBoost.applyFloorVolume(context);
                                ((ResultWrapper) methodResult).success(null);
                                return;
                            }
                            break;
                        case 157126254:
                            // ensureFloor only calls applyFloorVolume and answers null.
                            if (method.equals("ensureFloor")) {
                                AudioBoost.applyFloorVolume(context);
                                ((ResultWrapper) methodResult).success(null);
                                return;
                            }
                            break;
                        case 341222968:
                            if (method.equals("getConfig")) {
                                Handler handler = AudioBoost.mainHandler;
                                Intrinsics.checkNotNullParameter(context, "c");
                                // Reads with the same defaults setConfig falls back to, so an
                                // untouched install reports {loud=true, floor=50}.
                                Map config = MapsKt.mapOf(new Pair[]{new Pair("loud", Boolean.valueOf(context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).getBoolean("loud", true))), new Pair("floor", Integer.valueOf(context.getSharedPreferences("ptt_audio", Context.MODE_PRIVATE).getInt("floor", 50)))});
                                ((ResultWrapper) methodResult).success(config);
                                return;
                            }
                            break;
                        case 1097519758:
                            // restore calls restoreVolume on request. A restore task already
                            // posted by boost stays scheduled.
                            if (method.equals("restore")) {
                                AudioBoost.restoreVolume(context);
                                ((ResultWrapper) methodResult).success(null);
                                return;
                            }
                            break;
                    }
                }
                ((ResultWrapper) methodResult).notImplemented();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(methodCall, "call");
                String method = methodCall.method;
                if (method != null) {
                    Context context = this.activity;
                    switch (method.hashCode()) {
                        case -1703055564:
                            // Opens this app's own "install unknown apps" screen, addressed by a
                            // package: URI built from the package name.
                            if (method.equals("openInstallSettings")) {
                                Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName()));
                                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(settingsIntent);
                                ((ResultWrapper) methodResult).success(null);
                                return;
                            }
                            break;
                        case 553440171:
                            if (method.equals("canInstall")) {
                                ((ResultWrapper) methodResult).success(Boolean.valueOf(context.getPackageManager().canRequestPackageInstalls()));
                                return;
                            }
                            break;
                        case 1957569947:
                            if (method.equals("install")) {
                                try {
                                    // A missing path becomes an empty file path. Any exception
                                    // from building the URI or starting the installer is answered
                                    // as error code "install" with its message.
                                    String path = (String) methodCall.argument("path");
                                    File file = new File(path != null ? path : "");
                                    // The file is shared as a content URI under the authority
                                    // packageName + ".updates", not as a raw file path.
                                    Uri uri = f0.FileProvider.getUriForFile(context, context.getPackageName() + ".updates", file);
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                    // The installer may read the content URI.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    context.startActivity(intent);
                                    ((ResultWrapper) methodResult).success(Boolean.TRUE);
                                    return;
                                } catch (Exception e) {
                                    ((ResultWrapper) methodResult).error("install", e.getMessage(), null);
                                    return;
                                }
                            }
                            break;
                    }
                }
                ((ResultWrapper) methodResult).notImplemented();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(methodCall, "call");
                MainActivity activity = this.activity;
                // Read before the switch so every branch shares it. "enabled" defaults to true and
                // "last_boot" defaults to an empty string.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ptt_boot", Context.MODE_PRIVATE);
                String method = methodCall.method;
                if (method != null) {
                    switch (method) {
                        case "toBackground":
                            // startedFromBoot is cleared first, so a later launchedFromBoot call
                            // reports false once the app has been sent back.
                            activity.startedFromBoot = false;
                            activity.moveTaskToBack(true);
                            ((ResultWrapper) methodResult).success(Boolean.TRUE);
                            return;
                        case "getEnabled":
                            ((ResultWrapper) methodResult).success(Boolean.valueOf(sharedPreferences.getBoolean("enabled", true)));
                            return;
                        case "canOverlay":
                            // True when the app may draw over other apps.
                            Boolean canOverlay = Boolean.valueOf(Settings.canDrawOverlays(activity));
                            ((ResultWrapper) methodResult).success(canOverlay);
                            return;
                        case "openOverlaySettings":
                            // Opens the overlay permission screen for this package only.
                            activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())));
                            ((ResultWrapper) methodResult).success(Boolean.TRUE);
                            return;
                        case "lastBoot":
                            ((ResultWrapper) methodResult).success(sharedPreferences.getString("last_boot", ""));
                            return;
                        case "setEnabled":
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            Boolean on = (Boolean) methodCall.argument("on");
                            // A missing "on" argument turns boot launch on.
                            editor.putBoolean("enabled", on != null ? on.booleanValue() : true).apply();
                            ((ResultWrapper) methodResult).success(Boolean.TRUE);
                            return;
                        case "launchedFromBoot":
                            ((ResultWrapper) methodResult).success(Boolean.valueOf(activity.startedFromBoot));
                            return;
                    }
                }
                ((ResultWrapper) methodResult).notImplemented();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(methodCall, "call");
                String method = methodCall.method;
                if (method != null) {
                    MainActivity activity = this.activity;
                    switch (method.hashCode()) {
                        case -75393430:
                            if (method.equals("getKeys")) {
                                // Answers the tracked key codes as a new list in ascending order,
                                // whatever order the set holds them in.
                                List keys = CollectionsKt.toList((Iterable) CollectionsKt.sorted(activity.trackedKeyCodes));
                                ((ResultWrapper) methodResult).success(keys);
                                return;
                            }
                            break;
                        case 102846020:
                            if (method.equals("learn")) {
                                Boolean on = (Boolean) methodCall.argument("on");
                                // A missing "on" argument turns learning on. MediaButtonCallback
                                // then reports the next non-reserved key press as "learned" and
                                // clears the flag.
                                activity.awaitingLearnedKey = on != null ? on.booleanValue() : true;
                                ((ResultWrapper) methodResult).success(Boolean.TRUE);
                                return;
                            }
                            break;
                        case 1984716150:
                            if (method.equals("setKeys")) {
                                List list = (List) methodCall.argument("keys");
                                // The new set drops duplicates and keeps first-seen order. It is
                                // saved comma-joined with no length limit, so [24, 25, 24] becomes
                                // {24, 25} stored as "24,25". A missing list clears the set.
                                activity.trackedKeyCodes = CollectionsKt.toSet((Iterable) (list == null ? EmptyList.INSTANCE : list));
                                activity.getSharedPreferences("ptt_keys", Context.MODE_PRIVATE).edit().putString("keys", CollectionsKt.joinToString(activity.trackedKeyCodes, ",", "", "", -1, "...", null)).apply();
                                ((ResultWrapper) methodResult).success(Boolean.TRUE);
                                return;
                            }
                            break;
                        case 2023522275:
                            if (method.equals("resetKeys")) {
                                // The stored string is removed before loadKeyCodes runs, so the
                                // reload sees no saved keys. The reply is the resulting set,
                                // sorted.
                                activity.getSharedPreferences("ptt_keys", Context.MODE_PRIVATE).edit().remove("keys").apply();
                                activity.loadKeyCodes();
                                List keys = CollectionsKt.toList((Iterable) CollectionsKt.sorted(activity.trackedKeyCodes));
                                ((ResultWrapper) methodResult).success(keys);
                                return;
                            }
                            break;
                    }
                }
                ((ResultWrapper) methodResult).notImplemented();
                return;
            }
        }
    }
}
