/*
 * Drives the app's method channels end to end through the Ui test helper, which returns each reply
 * as JSON text and records outgoing events in ui.received. The audio channel is checked for boost,
 * delayed restore, headset detection and the volume floor. The tests also cover the update
 * installer, boot settings, the stored list of push-to-talk keys, key-event streaming with learn
 * mode, and the car model that lives in EventChannel's static fields. Timed behaviour is driven by
 * idling the main looper for set durations. Shared static state is reset in finally blocks.
 */
package com.bgvtech.pttnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.audio.EventChannel;
import app.audio.Target;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AppChannelsTest {
    private Ui ui;
    private AudioManager audio;

    @Before
    public void start() {
        ui = Ui.start();
        audio = ui.activity.getSystemService(AudioManager.class);
    }

    private int music() {
        // All volume checks read the music stream, the only stream these tests change.
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void boostSavesOnceAndRestoresTwoMinutesAfterTheLastBoostNotBelowTheFloor() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        assertEquals("{\"result\":\"boosted\"}", ui.call("ptt/audio", "boost", null));
        assertEquals(15, music());
        // After 100 seconds the first boost's restore has not fired, and the second boost restarts
        // the two-minute wait instead of saving the boosted 15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        ui.call("ptt/audio", "boost", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(15, music());
        // At 120 seconds after the last boost the restore fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The saved 4 is raised to the 50 % floor: ceil(15 * 0.5) = 8.
        assertEquals(8, music());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // The saved volume was used up by the timed restore, so a manual restore leaves the user's
        // 2 alone.
        assertEquals("{\"result\":null}", ui.call("ptt/audio", "restore", null));
        assertEquals(2, music());
    }

    @Test
    public void headsetOrLoudOffOnlyAppliesTheFloor() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // With a Bluetooth A2DP output present, boost only lifts the volume to the floor: ceil(15
        // * 0.5) = 8 from 3.
        shadowOf(audio).setOutputDevices(Collections.singletonList(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build()));
        assertEquals("{\"result\":\"headset\"}", ui.call("ptt/audio", "boost", null));
        assertEquals(8, music());
        shadowOf(audio).setOutputDevices(Collections.emptyList());
        ui.call("ptt/audio", "setConfig", "{\"loud\":false,\"floor\":20}");
        // With loud off, boost reports "off". The volume stays at 8, which already exceeds the new
        // floor of ceil(15 * 0.2) = 3.
        assertEquals("{\"result\":\"off\"}", ui.call("ptt/audio", "boost", null));
        assertEquals(8, music());
    }

    @Test
    public void configDefaultsClampAndFloor() {
        assertEquals("{\"result\":{\"loud\":true,\"floor\":50}}", ui.call("ptt/audio", "getConfig", null));
        // A floor above 100 is clamped to 100, and setting it applies the floor at once, so music
        // rises to the full 15.
        ui.call("ptt/audio", "setConfig", "{\"floor\":250}");
        assertEquals("{\"result\":{\"loud\":true,\"floor\":100}}", ui.call("ptt/audio", "getConfig", null));
        assertEquals(15, music());
        ui.call("ptt/audio", "setConfig", "{\"floor\":10}");
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        ui.call("ptt/audio", "ensureFloor", null);
        // A 10 % floor is ceil(15 * 0.1) = 2, so volume 1 rises to 2 while 9 is left as it is.
        assertEquals(2, music());
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        ui.call("ptt/audio", "ensureFloor", null);
        assertEquals(9, music());
        ui.call("ptt/audio", "setConfig", "{\"floor\":0}");
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        ui.call("ptt/audio", "ensureFloor", null);
        // A zero floor lets the volume stay at 0.
        assertEquals(0, music());
        assertEquals("notImplemented", ui.call("ptt/audio", "louder", null));
    }

    @Test
    public void updateInstallsAContentUriOrAnswersInstallError() throws Exception {
        assertEquals("{\"result\":false}", ui.call("ptt/updates", "canInstall", null));
        ui.call("ptt/updates", "openInstallSettings", null);
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(ui.activity).getNextStartedActivity().getAction());
        File apk = new File(ui.activity.getCacheDir(), "update.apk");
        // The file lives in the cache directory, so it can be shared as a content URI under the
        // app's updates authority with its cache root.
        assertEquals("{\"result\":true}", ui.call("ptt/updates", "install", "{\"path\":\"" + apk + "\"}"));
        Intent view = shadowOf(ui.activity).getNextStartedActivity();
        assertEquals("content://com.bgvtech.pttnow.updates/cache/update.apk", view.getDataString());
        assertEquals("application/vnd.android.package-archive", view.getType());
        // A missing path or a path outside any configured root comes back as an "install" error
        // reply instead of throwing.
        assertTrue(ui.call("ptt/updates", "install", "{}").startsWith("{\"error\":[\"install\""));
        assertTrue(ui.call("ptt/updates", "install", "{\"path\":\"/sdcard/u.apk\"}").contains("Failed to find configured root"));
    }

    @Test
    public void bootSettings() {
        assertEquals("{\"result\":true}", ui.call("ptt/boot", "getEnabled", null));
        ui.call("ptt/boot", "setEnabled", "{\"on\":false}");
        assertEquals("{\"result\":false}", ui.call("ptt/boot", "getEnabled", null));
        assertEquals("{\"result\":false}", ui.call("ptt/boot", "canOverlay", null));
        ui.call("ptt/boot", "openOverlaySettings", null);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(ui.activity).getNextStartedActivity().getAction());
        // Before any boot has been logged, lastBoot reads as an empty string.
        assertEquals("{\"result\":\"\"}", ui.call("ptt/boot", "lastBoot", null));
        ui.activity.startedFromBoot = true;
        assertEquals("{\"result\":true}", ui.call("ptt/boot", "launchedFromBoot", null));
        ui.call("ptt/boot", "toBackground", null);
        // toBackground clears the activity's boot flag, so launchedFromBoot then reads false.
        assertEquals("{\"result\":false}", ui.call("ptt/boot", "launchedFromBoot", null));
    }

    @Test
    public void keysAreStoredSortedAndReset() {
        // These four codes are the defaults when nothing is stored.
        assertEquals("{\"result\":[79,85,126,127]}", ui.call("ptt/keys", "getKeys", null));
        ui.call("ptt/keys", "setKeys", "{\"keys\":[88,24,88]}");
        // Duplicates are dropped and the stored string keeps the given order. Sorting happens only
        // when the keys are read.
        assertEquals("88,24", ui.activity.getSharedPreferences("ptt_keys", 0).getString("keys", null));
        assertEquals("{\"result\":[24,88]}", ui.call("ptt/keys", "getKeys", null));
        // Reloading from preferences gives the same sorted list, which shows the stored string is
        // the source of truth.
        ui.activity.loadKeyCodes();
        assertEquals("{\"result\":[24,88]}", ui.call("ptt/keys", "getKeys", null));
        assertEquals("{\"result\":[79,85,126,127]}", ui.call("ptt/keys", "resetKeys", null));
    }

    @Test
    public void mediaButtonsReachTheKeyEventStream() {
        ui.call("ptt/key_events", "listen", null);
        // Only the first down and the up of code 79 are reported. The down whose third argument is
        // 1 sends nothing.
        ui.press(79, KeyEvent.ACTION_DOWN, 0);
        ui.press(79, KeyEvent.ACTION_DOWN, 1);
        ui.press(79, KeyEvent.ACTION_UP, 0);
        // In learn mode the volume-up press is not taken. The first 88 press is reported as
        // "learned", and the repeat press after it sends nothing.
        ui.call("ptt/keys", "learn", null);
        ui.press(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.ACTION_DOWN, 0);
        ui.press(88, KeyEvent.ACTION_DOWN, 0);
        ui.press(88, KeyEvent.ACTION_DOWN, 0);
        assertEquals(Arrays.asList(
                "ptt/key_events {\"result\":{\"action\":\"down\",\"keyCode\":79,\"source\":\"bluetooth\"}}",
                "ptt/key_events {\"result\":{\"action\":\"up\",\"keyCode\":79,\"source\":\"bluetooth\"}}",
                "ptt/key_events {\"result\":{\"action\":\"learned\",\"keyCode\":88,\"source\":\"bluetooth\"}}"), ui.received);
    }

    @Test
    public void carUpdateFillsTheModelWithDefaultsAndRunsListeners() {
        int[] runs = {0};
        Runnable listener = () -> runs[0]++;
        // The listener list is static, so the listener is removed in finally to keep it from
        // counting updates in other tests.
        EventChannel.listeners.add(listener);
        try {
            assertEquals("{\"result\":true}", ui.call("ptt/car", "update", "{\"connected\":true,\"status\":\"receiving\",\"speaker\":\"Ann\",\"activeIndex\":1,"
                    + "\"targets\":[{\"id\":7,\"name\":\"Ops\",\"online\":true},{}]}"));
            assertEquals(1, runs[0]);
            assertTrue(EventChannel.active);
            assertEquals("receiving", EventChannel.status);
            assertEquals("Ann", EventChannel.speaker);
            assertEquals(1, EventChannel.activeIndex);
            // A target missing every field becomes id "", name "?", type "channel" and offline.
            assertEquals(Arrays.asList(new Target("7", "Ops", "channel", true), new Target("", "?", "channel", false)), EventChannel.targets);
            // A payload that is not an object resets every model field to its default, including
            // clearing the targets.
            ui.call("ptt/car", "update", "[1]");
            assertEquals(false, EventChannel.active);
            assertEquals("", EventChannel.targetName);
            assertEquals("channel", EventChannel.targetType);
            assertEquals("idle", EventChannel.status);
            assertEquals(null, EventChannel.speaker);
            assertEquals(-1, EventChannel.activeIndex);
            assertEquals(Collections.emptyList(), EventChannel.targets);
        } finally {
            EventChannel.listeners.remove(listener);
        }
    }
}
