/*
 * Reads the boot preferences, logs and stops when start is disabled, and otherwise builds one
 * launch intent marked as coming from boot. That intent goes to LaunchTask twice: one task runs at
 * once, and another, which also holds this receiver, is posted on the main looper after
 * CHECK_DELAY_MS. logBootStatus writes each outcome both to the log and to the stored last_boot
 * text. postStartNotification shows a notification whose tap opens the given intent.
 */
package com.bgvtech.pttnow;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.audio.LaunchTask;

/**
 * Starts the app after boot when boot start is enabled, and checks a little later whether Android let
 * it open; if not, a notification offers to start it with a tap.
 */
public class BootReceiver extends BroadcastReceiver {
    /**
     * The same id goes to createNotificationChannel and to the builder, so the notification is
     * shown in this channel.
     */
    static final String CHANNEL_ID = "boot_start";
    static final long CHECK_DELAY_MS = 5000;

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = context.getSharedPreferences("ptt_boot", Context.MODE_PRIVATE);
        // String.valueOf turns a null action into the text "null", so the label code below never
        // works on null.
        String action = String.valueOf(intent.getAction());
        // The label is the text after the last dot, e.g. android.intent.action.BOOT_COMPLETED
        // gives BOOT_COMPLETED; with no dot lastIndexOf is -1 and the whole action is kept.
        String label = action.substring(action.lastIndexOf('.') + 1);
        // Boot start is on unless the flag was stored as false.
        if (!preferences.getBoolean("enabled", true)) {
            logBootStatus(preferences, label, "disabled - not launching");
            return;
        }
        // NEW_TASK is needed to start an activity from a receiver; the extra is what MainActivity
        // reads into startedFromBoot.
        Intent launch = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(MainActivity.EXTRA_FROM_BOOT, true);
        new LaunchTask(context, launch, preferences, label).run();
        new Handler(Looper.getMainLooper()).postDelayed(new LaunchTask(this, context, launch, preferences, label), CHECK_DELAY_MS);
    }

    public static void logBootStatus(SharedPreferences preferences, String label, String status) {
        Log.i("BootReceiver", label + ": " + status);
        // apply saves in the background; each call overwrites last_boot, so it holds only the
        // newest status.
        preferences.edit().putString("last_boot", label + ": " + status).apply();
    }

    public static void postStartNotification(Context context, Intent intent) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Start after boot", NotificationManager.IMPORTANCE_HIGH));
        // With request code 0 and UPDATE_CURRENT, an existing pending intent takes this intent's
        // extras.
        PendingIntent tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 replaces any earlier start notification, and auto-cancel removes it once
        // tapped.
        manager.notify(1, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_start)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Tap to start")
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
