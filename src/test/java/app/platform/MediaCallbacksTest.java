/*
 * Checks MultiHandler kinds built around media objects: one builds platform AudioAttributes from a
 * spec, one posts audio sink errors to a handler, and one turns load callbacks into loader events,
 * a kept failure and time offsets. It also runs PostTask kind 1 over a listener set, where flag -1
 * and flag 6 act differently and a released holder is skipped.
 */
package app.platform;

import static org.junit.Assert.*;

import android.media.AudioAttributes;
import android.net.Uri;
import android.os.*;
import app.audio.PostTask;
import audio.*;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.CopyOnWriteArraySet;
import loader.*;
import media.AudioAttributesSpec;
import mediasource.MediaLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MediaCallbacksTest {
    @Test
    public void audioAttributesAndSinkError() {
        AudioAttributes a = (AudioAttributes) new MultiHandler(new AudioAttributesSpec(2, 1, 1)).target;
        // Spec (2, 1, 1) reads back as content type 2, flags 1 and usage 1, with capture policy 1
        // and spatialization 0.
        assertEquals("2 1 1 1 0", a.getContentType() + " " + a.getFlags() + " " + a.getUsage() + " "
                + a.getAllowedCapturePolicy() + " " + a.getSpatializationBehavior());
        List<Exception> got = new ArrayList<>();
        Exception e = new Exception("sink");
        new MultiHandler(0, new AudioRenderer(new AudioSinkListenerHolder(new Handler(Looper.getMainLooper()), got::add))).onAudioSinkError(e);
        // The error is posted to the main-looper handler, so it reaches the list only once the
        // looper idles.
        assertTrue(got.isEmpty()); // posted to the handler
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(e), got);
    }

    @Test
    public void loaderCallbacks() {
        List<String> events = new ArrayList<>();
        MediaLoader loader = new MediaLoader((ev, info, type, err) -> events.add(ev + info.timeMs + type + err));
        MultiHandler h = new MultiHandler(0, loader);
        Uri uri = Uri.parse("https://time/");
        h.onLoadCanceled(new ResultLoadable(1, uri, 5, null), 10, 20, false);
        IOException error = new IOException("down");
        // A load error answers DONT_RETRY and is kept as the loader's failure.
        assertSame(LoadErrorActions.DONT_RETRY, h.onLoadError(new ResultLoadable(2, uri, 6, null), 10, 30, error, 1));
        assertSame(error, loader.failure);
        h.onLoadCompleted(new ResultLoadable(4, uri, 7, 10000L), 250, 40);
        // Each entry joins the event name, the callback's second time value, the loadable's third
        // value and the error, e.g. canceled, 20, 5 and null; the error event is named "error,
        // canceled".
        assertEquals(List.of("canceled205null", "error, canceled306" + error, "completed407null"), events);
        // Completion with value 10000 and time 250 sets both offsets to 9750, which is 10000 less
        // 250.
        assertEquals(List.of(9750L, 9750L), List.of(loader.elapsedRealtimeOffsetMs, loader.processedOffsetMs));
        // A completed load whose value is null throws NullPointerException.
        assertThrows(NullPointerException.class, () -> h.onLoadCompleted(new ResultLoadable(5, uri, 7, null), 1, 1));
    }

    @Test
    public void listenerSetEventSkipsReleasedAndUnsetFlag() {
        Y0.ListenerHolder live = new Y0.ListenerHolder("live"), released = new Y0.ListenerHolder("gone");
        released.released = true;
        List<Object> got = new ArrayList<>();
        Set<Y0.ListenerHolder> set = new CopyOnWriteArraySet<>(List.of(live, released));
        new PostTask(-1, 1, set, (Y0.Event) got::add).run();
        // Flag -1 marks the live holder as needing an iteration-finished event without setting any
        // flag bit.
        assertTrue(live.needsIterationFinishedEvent && live.flagsBuilder.isEmpty());
        new PostTask(6, 1, set, (Y0.Event) got::add).run();
        // The event ran once per run, on the live holder only.
        assertEquals(List.of("live", "live"), got);
        // Flag 6 sets bit 6 in the live holder's flags; the released holder is left untouched.
        assertTrue(live.flagsBuilder.get(6) && !released.needsIterationFinishedEvent && released.flagsBuilder.isEmpty());
    }
}
