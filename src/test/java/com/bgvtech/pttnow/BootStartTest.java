/*
 * Checks what the boot receiver does after BOOT_COMPLETED. The broadcast is sent to the app, the
 * main looper is idled for the receiver's check delay, and then the "last_boot" message it writes
 * to preferences is read. With no activity alive, the launch counts as blocked: a launch intent
 * carrying the from-boot extra is started, and a notification that opens MainActivity is posted.
 * An already running activity is logged as opened. Turning the "enabled" preference off makes the
 * receiver log that it is disabled and start nothing.
 */
package com.bgvtech.pttnow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BootStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Idling for exactly the check delay lets the delayed check run before the log entry is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BootReceiver.CHECK_DELAY_MS));
        return app.getSharedPreferences("ptt_boot", 0).getString("last_boot", "");
    }

    @Test
    public void blockedLaunchPostsATapToStartNotification() {
        // No activity is alive here, whatever an earlier test left in the static flag.
        MainActivity.isRunning = false;
        assertEquals("BOOT_COMPLETED: BLOCKED by Android - posted tap-to-start notification", boot());
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertTrue(launch.getBooleanExtra(MainActivity.EXTRA_FROM_BOOT, false));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        // The saved intent of the notification's content intent is used to build the activity,
        // just as a tap would.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, tap).setup();
        // The activity started from the notification intent reports that it was launched from
        // boot.
        assertTrue(new Ui(started.get()).call("ptt/boot", "launchedFromBoot", null).contains("true"));
        started.destroy();
    }

    @Test
    public void openedAppIsLoggedAndDisabledLaunchesNothing() {
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("BOOT_COMPLETED: OK: app opened by itself (overlay)", boot());
        running.destroy();
        // Intents started by the first boot are cleared, so the null check covers only the
        // disabled boot.
        shadowOf(app).clearNextStartedActivities();
        app.getSharedPreferences("ptt_boot", 0).edit().putBoolean("enabled", false).apply();
        assertEquals("BOOT_COMPLETED: disabled - not launching", boot());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
