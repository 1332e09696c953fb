/*
 * Drives the car screens through test hosts: Ui.start runs the activity, CarHost.start attaches a
 * car host, ui.call sends JSON updates on the ptt/car channel, car.show gives the current screen
 * as one line per text, and car.click presses the item with the given text. ui.received records
 * what the app sent back to the UI. The tests cover the PTT screen's states, the channel list with
 * its host limit and selection mark, and an old host with no colour.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import carhost.CarHost;
import com.bgvtech.pttnow.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
    /**
     * The three action labels that end the PTT screen once connected.
     */
    private static final String STRIP = "Next\nPrev\nChannels\n";

    @After
    public void resetHost() {
        // apiLevel is static, so a test that lowers it must not leak into the next; 7 is the level
        // the other tests expect.
        CarHost.apiLevel = 7;
    }

    /**
     * Builds a JSON target list: A (person, online), B (person, no online field), then C2 up to
     * C(count-1) with only a name; targets(3) adds just C2.
     */
    private static String targets(int count) {
        StringBuilder s = new StringBuilder("[{\"name\":\"A\",\"type\":\"person\",\"online\":true},{\"name\":\"B\",\"type\":\"person\"}");
        for (int i = 2; i < count; i++) {
            s.append(",{\"name\":\"C").append(i).append("\"}");
        }
        return s.append(']').toString();
    }

    @Test
    public void ptt_screen_shows_each_state_and_sends_clicks_to_the_ui() {
        Ui ui = Ui.start();
        CarHost car = CarHost.start(ui.activity);
        ui.call("ptt/car", "update", "{}");
        // An empty update is the not-connected state: title and sign-in hint, with no buttons.
        assertEquals("PTTNOW\nOpen PTTNOW on your phone and sign in. It connects automatically.\n", car.show());
        ui.call("ptt/car", "update", "{\"connected\":true,\"targetName\":\"Ann\",\"targetType\":\"person\",\"nearest\":\"Bob\"}");
        // A person target shows as Direct, a nearest name adds two lines, and idle shows the green
        // TALK.
        assertEquals("PTTNOW\nDirect: Ann\nReady\nNearest\nBob\nTALK (GREEN)\n" + STRIP, car.show());
        ui.call("ptt/car", "update", "{\"connected\":true,\"status\":\"transmitting\"}");
        // With no target name the label falls back to "Group: (none)"; transmitting swaps TALK for
        // a red STOP.
        assertEquals("PTTNOW\nGroup: (none)\nTRANSMITTING - tap STOP when done\nSTOP (RED)\n" + STRIP, car.show());
        ui.call("ptt/car", "update", "{\"connected\":true,\"targetName\":\"Ops\",\"status\":\"receiving\",\"speaker\":\"Cy\"}");
        assertEquals("PTTNOW\nGroup: Ops\nReceiving: Cy\nTALK (GREEN)\n" + STRIP, car.show());
        car.click("TALK");
        car.click("Next");
        car.click("Prev");
        // Each click reaches the UI as a method with empty args; containsAll ignores order and any
        // other messages.
        assertTrue(ui.received.toString(), ui.received.containsAll(java.util.List.of("ptt/car {\"method\":\"talk\",\"args\":{}}",
                "ptt/car {\"method\":\"next\",\"args\":{}}", "ptt/car {\"method\":\"prev\",\"args\":{}}")));
    }

    @Test
    public void channel_list_keeps_to_the_host_limit_marks_the_selection_and_selects() {
        Ui ui = Ui.start();
        CarHost car = CarHost.start(ui.activity);
        // With a limit of 2 only A and B are listed, and C2 is cut.
        car.listLimit = 2;
        ui.call("ptt/car", "update", "{\"connected\":true,\"activeIndex\":1,\"targets\":" + targets(3) + "}");
        car.click("Channels");
        // Active index 1 puts a star before B; a target with no online field shows as offline.
        assertEquals("Talk to\nA\nDirect - online\n* B\nDirect - offline\nBack\n", car.show());
        // Clicking the marked row sends its index and returns to the PTT screen.
        car.click("* B");
        assertTrue(ui.received.contains("ptt/car {\"method\":\"select\",\"args\":{\"index\":1}}"));
        assertEquals("PTTNOW\nGroup: (none)\nReady\nTALK (GREEN)\n" + STRIP, car.show());
        // Back pops the list; the PTT screen is started again and follows updates.
        car.click("Channels");
        car.click("Back");
        ui.call("ptt/car", "update", "{\"connected\":true,\"targetName\":\"Zed\"}");
        assertTrue(car.show(), car.show().startsWith("PTTNOW\nGroup: Zed\n"));
    }

    @Test
    public void old_host_gets_no_colour_and_a_list_of_six() {
        // Set before Ui.start so the host starts at level 1.
        CarHost.apiLevel = 1;
        Ui ui = Ui.start();
        CarHost car = CarHost.start(ui.activity);
        ui.call("ptt/car", "update", "{\"connected\":true,\"activeIndex\":6,\"targets\":" + targets(8) + "}");
        // No colour: TALK has no (GREEN) suffix.
        assertEquals("PTTNOW\nGroup: (none)\nReady\nTALK\n" + STRIP, car.show());
        car.click("Channels");
        // Six rows fit here, A, B and C2 to C5, so C6 and C7 are cut; a target with no type shows
        // as Group.
        assertTrue(car.show(), car.show().endsWith("\nC5\nGroup\nBack\n"));
    }
}
