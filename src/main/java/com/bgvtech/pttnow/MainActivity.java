/*
 * Hosts the Flutter UI and, in configureChannels, sets a handler on each named channel: a
 * CallHandler per kind on four channels, a CueCodec on the car channel, a KeyBuilder for passkeys,
 * and an event channel whose listener publishes its sink to KeyEvents. The car channel is also
 * handed to a UiEventSink stored in EventChannel.sink. A MediaSession made there sends media
 * buttons to MediaButtonCallback and is released in onDestroy. The boot flag and key codes are
 * read before the host's onCreate runs.
 */
package com.bgvtech.pttnow;

import android.media.session.MediaSession;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.HashSet;
import java.util.Set;

import app.audio.CallHandler;
import app.audio.EventChannel;
import app.audio.KeyEvents;
import app.audio.MediaButtonCallback;
import app.audio.UiEventSink;
import app.passkey.KeyBuilder;
import app.subtitle.CueCodec;
import host.HostActivity;
import listeners.ChannelListener;
import messaging.BinaryMessenger;
import messaging.EventSink;
import messaging.MethodChannel;

/**
 * Registers the app's channels with the Flutter UI and holds the state they share: the tracked PTT
 * keys, learning, and whether this start came from boot.
 */
public class MainActivity extends HostActivity {
    /**
     * Set by BootReceiver on its launch intent and read in onCreate.
     */
    public static final String EXTRA_FROM_BOOT = "started_from_boot";
    // Headset hook, media play/pause, play and pause.
    static final String DEFAULT_KEYS = "79,85,126,127";

    /**
     * Static and volatile, so every thread sees whether an instance is between the end of onCreate
     * and onDestroy.
     */
    public static volatile boolean isRunning;
    public boolean startedFromBoot;
    /**
     * volatile, so a write on one thread is seen by reads on another.
     */
    public volatile boolean awaitingLearnedKey;
    /**
     * loadKeyCodes swaps in a new set rather than changing this one.
     */
    public Set<Integer> trackedKeyCodes = new HashSet<>();
    public MediaSession mediaSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both this flag and the key codes are set before super.onCreate, so they are ready before
        // the host's creation runs.
        startedFromBoot = getIntent().getBooleanExtra(EXTRA_FROM_BOOT, false);
        loadKeyCodes();
        super.onCreate(savedInstanceState);
        isRunning = true;
    }

    @Override
    protected void configureChannels(BinaryMessenger messenger) {
        // The int picks the CallHandler role for each channel: 0 audio, 1 updates, 2 boot, 3 keys.
        new MethodChannel(messenger, "ptt/audio").setMethodCallHandler(new CallHandler(this, 0));
        new MethodChannel(messenger, "ptt/updates").setMethodCallHandler(new CallHandler(this, 1));
        new MethodChannel(messenger, "ptt/boot").setMethodCallHandler(new CallHandler(this, 2));
        new MethodChannel(messenger, "ptt/keys").setMethodCallHandler(new CallHandler(this, 3));
        MethodChannel car = new MethodChannel(messenger, "ptt/car");
        car.setMethodCallHandler(new CueCodec(26));
        // UiEventSink keeps the car channel so commands can be sent to the UI over it; it is
        // stored in the static EventChannel.sink.
        EventChannel.sink = new UiEventSink(this, car);
        new messaging.EventChannel(messenger, "ptt/key_events").setStreamHandler(new ChannelListener() {
            @Override
            public void onListen(Object arguments, EventSink events) {
                // The sink is published while the UI listens; onCancel clears it, so nothing is
                // sent after the stream ends.
                KeyEvents.sink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                KeyEvents.sink = null;
            }
        });
        new MethodChannel(messenger, "ptt/passkey").setMethodCallHandler(new KeyBuilder(this));
        // Created here after the channels and released in onDestroy.
        mediaSession = new MediaSession(this, "ptt");
        mediaSession.setCallback(new MediaButtonCallback(this));
        mediaSession.setActive(true);
    }

    @Override
    protected void onDestroy() {
        // Cleared first, before the session is released and the host is destroyed.
        isRunning = false;
        mediaSession.release();
        super.onDestroy();
    }

    // Reads the stored comma-joined key codes, or the defaults when none are stored.
    public void loadKeyCodes() {
        Set<Integer> codes = new HashSet<>();
        // The defaults "79,85,126,127" give {79, 85, 126, 127}; a stored empty string splits into
        // one empty piece, which is skipped, leaving an empty set; a non-numeric piece makes
        // Integer.valueOf throw NumberFormatException.
        for (String code : getSharedPreferences("ptt_keys", MODE_PRIVATE).getString("keys", DEFAULT_KEYS).split(",")) {
            if (!code.isEmpty()) {
                codes.add(Integer.valueOf(code));
            }
        }
        trackedKeyCodes = codes;
    }

    // Keys the system keeps for itself are never learned as PTT keys.
    public static boolean isReservedKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_POWER
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN;
    }
}
