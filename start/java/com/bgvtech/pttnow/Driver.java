package com.bgvtech.pttnow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import carhost.CarHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: creates MainActivity under Robolectric and plays the Flutter UI from a script, one step a
 * line, printing each reply, what reaches the UI side, and what the car host shows. Steps:
 * {@code <channel> <method> [json args]}, {@code key <code> down|repeat|up}, {@code boot}, {@code wait <seconds>},
 * {@code car}, {@code car click <title>}.
 */
@RunWith(RobolectricTestRunner.class)
public class Driver {
    // The script's path comes in the system property ptt.script.
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Driver.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAIL: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Ui ui = Ui.start();
        MainActivity activity = ui.activity;
        CarHost car = null;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("ptt.script")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // $CACHE stands for the app's cache folder, whose files the update provider may share.
            String[] words = line.trim().replace("$CACHE", activity.getCacheDir().getPath()).split(" ", 3);
            int seen = ui.received.size();
            switch (words[0]) {
                case "key":
                    // "repeat" is a held key's repeated down.
                    ui.press(Integer.parseInt(words[1]), words[2].equals("up") ? KeyEvent.ACTION_UP : KeyEvent.ACTION_DOWN, words[2].equals("repeat") ? 1 : 0);
                    break;
                case "boot":
                    activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(activity.getPackageName()));
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BootReceiver.CHECK_DELAY_MS));
                    break;
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1])));
                    break;
                case "car":
                    if (car == null) {
                        car = CarHost.start(activity);
                    }
                    if (words.length > 2) {
                        car.click(words[2]);
                    }
                    System.out.println(car.show().replaceAll("(?m)^", "  | "));
                    break;
                default:
                    System.out.println("  = " + ui.call(words[0], words[1], words.length > 2 ? words[2] : null));
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (String message : ui.received.subList(seen, ui.received.size())) {
                System.out.println("  ui <- " + message);
            }
        }
    }
}
