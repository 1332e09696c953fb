/*
 * Checks several MultiHandler constructors and kinds: the type of target built from an int, the
 * camera config kind that fills in a target class and a generated name, the viewport kind compared
 * by value, and the callback kind that hands surface images on or closes them. It also checks that
 * CueCodec kind 0 releases a preview surface only once the main looper runs.
 */
package app.platform;

import static cameraconfig.OptionKeys.TARGET_CLASS;
import static cameraconfig.OptionKeys.TARGET_NAME;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.util.Size;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.LockHolder;
import app.subtitle.CueCodec;
import camera.SurfaceRequest;
import camera.TargetClass;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import keys.KeyBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import surfaces.ImageRef;
import surfaces.SurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigTest {
    @Test
    public void intKindsAndTargetConfig() {
        // The int picks the target type: 5 an AtomicInteger, 20 a LockHolder, 21 a LinkedHashMap;
        // 27 builds none.
        assertTrue(new MultiHandler(5).target instanceof AtomicInteger);
        assertTrue(new MultiHandler(20).target instanceof LockHolder);
        assertTrue(new MultiHandler(21).target instanceof LinkedHashMap);
        assertNull(new MultiHandler(27).target);
        MultiHandler h = new MultiHandler(7);
        // The value 7 is stored as kind 2, so the constructor's int is not kept as the kind.
        assertEquals(2, h.kind);
        // Before w is called the config is the shared empty bundle.
        assertSame(OptionsBundle.EMPTY_BUNDLE, h.getConfig());
        MutableConfig config = h.w();
        // The (1, config) constructor keeps the very instance w returned.
        assertSame(config, new MultiHandler(1, config).getConfig());
        assertSame(TargetClass.class, config.retrieveOption(TARGET_CLASS));
        Object name = config.retrieveOption(TARGET_NAME);
        // The generated name is the target class name, a dash and a suffix.
        assertTrue(((String) name).startsWith("camera.TargetClass-"));
        // z builds from the same config, so the name carries over; a fresh handler gets a
        // different name.
        assertEquals(name, h.z().getConfig().retrieveOption(TARGET_NAME));
        assertNotEquals(name, new MultiHandler(7).w().retrieveOption(TARGET_NAME));
    }

    @Test
    public void targetClassCheckedAndNameKept() {
        MutableOptionsBundle bad = MutableOptionsBundle.create();
        bad.insertOption(TARGET_CLASS, String.class);
        // A target class other than TargetClass is refused.
        assertThrows(IllegalArgumentException.class, () -> new MultiHandler(bad));
        // retrieveOption throws for an absent option, so the refused bundle got no name.
        assertThrows(IllegalArgumentException.class, () -> bad.retrieveOption(TARGET_NAME));
        MutableOptionsBundle named = MutableOptionsBundle.create();
        named.insertOption(TARGET_NAME, "preview");
        // A name given in advance is kept.
        assertEquals("preview", new MultiHandler(named).w().retrieveOption(TARGET_NAME));
        // The missing target class is written into the bundle passed in.
        assertSame(TargetClass.class, named.retrieveOption(TARGET_CLASS));
    }

    @Test
    public void viewportInfoKind3() {
        MultiHandler a = new MultiHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        MultiHandler b = new MultiHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        // Equal size, crop and rotation give equal handlers and hashes; only the rotation differs
        // in the third.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new MultiHandler(new Size(640, 480), new Rect(0, 0, 640, 480), 0));
        // toString is the target's own toString.
        assertEquals(a.target.toString(), a.toString());
        assertTrue(a.toString().contains("90"));
    }

    @Test
    public void previewSurfaceAndImageCallbacks() {
        SurfaceRequest request = new SurfaceRequest(new Size(320, 240));
        new CueCodec(0).setupSurface(request);
        assertTrue(request.surface.isValid());
        request.release();
        // Still valid right after release: the release is queued on the main looper.
        assertTrue(request.surface.isValid());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the queued release and the surface becomes invalid.
        assertFalse(request.surface.isValid());

        List<ImageRef> got = new ArrayList<>();
        SurfaceHolder holder = new SurfaceHolder(Runnable::run, got::add);
        MultiHandler h = new MultiHandler(0, new KeyBuilder(holder));
        ImageRef image = new ImageRef();
        h.onSuccess(image);
        assertEquals(List.of(image), got);
        // A delivered image goes to the holder's consumer and stays open.
        assertFalse(image.closed);
        holder.closed.set(true);
        ImageRef late = new ImageRef();
        h.onSuccess(late);
        // Once the holder is closed, a late image is closed instead of delivered.
        assertTrue(late.closed);
        ImageRef rejected = new ImageRef();
        new MultiHandler(0, new KeyBuilder(new SurfaceHolder(r -> {
            throw new RejectedExecutionException();
        }, got::add))).onSuccess(rejected);
        // When the executor refuses the task, the image is closed and not delivered.
        assertTrue(rejected.closed);
        // got still holds only the first image.
        assertEquals(1, got.size());
        h.onFailure(new IllegalStateException());
        // A failure is only logged, under the SurfaceProcessorNode tag.
        assertEquals("Downstream node failed to provide Surface.", ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
    }
}
