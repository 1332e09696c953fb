/*
 * Checks the subtitle roles of CueCodec under Robolectric. One kind encodes a Cue into a Bundle
 * and another decodes it back, and decoding passes through a real Parcel so only values that
 * survive parceling count. The tests cover custom span round trips, the sentinel values that mark
 * fields missing from a bundle, and spans that are skipped or rejected. They also cover the
 * codec's other kinds: pass-through, timestamp conversion, cursor emptiness, container creation
 * and request resolution.
 */
package app.subtitle;

import static org.junit.Assert.*;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.os.*;
import android.text.*;
import container.CacheMap;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import result.Result;
import task.Request;
import text.*;
import time.TimestampValue;

@RunWith(RobolectricTestRunner.class)
public class CueCodecMediaTest {
    /**
     * These are the values the decoder gives float and int fields that the bundle lacks, as the
     * absent-field test shows.
     */
    static final float F = -Float.MAX_VALUE;
    static final int I = Integer.MIN_VALUE;

    static Cue decode(Bundle b) {
        Parcel p = Parcel.obtain(); // as across processes: the text keeps no custom spans
        p.writeBundle(b);
        p.setDataPosition(0);
        // The read side must use Cue's class loader so that nested parcelables in the bundle can
        // be rebuilt.
        return (Cue) new CueCodec(22).apply(p.readBundle(Cue.class.getClassLoader()));
    }

    /**
     * Describes the first span of a type as its own fields, then its start-end range, then its
     * flags. For example the ruby font span reads "ruby1 0-5 33".
     */
    static String span(Spanned s, Class<?> type) {
        Object o = s.getSpans(0, s.length(), type)[0];
        String p = o instanceof FontSpan f ? f.text + f.position : o instanceof ColorSpan c ? "" + c.shape + c.fill + c.position : "";
        return p + " " + s.getSpanStart(o) + "-" + s.getSpanEnd(o) + " " + s.getSpanFlags(o);
    }

    @Test
    public void cueRoundTrip() {
        SpannableString text = new SpannableString("hello world");
        text.setSpan(new FontSpan("ruby", 1), 0, 5, 33);
        text.setSpan(new ColorSpan(2, 1, 3), 6, 11, 17);
        text.setSpan(new CombineSpan(), 2, 4, 33);
        Cue c = decode((Bundle) new CueCodec(23).apply(new Cue(text, Layout.Alignment.ALIGN_CENTER, null,
                Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888), F, I, I, .5f, 1, I, F, .8f, F, true, 7, I, 9f)));
        Spanned s = (Spanned) c.text;
        // All three custom spans come back with their ranges, flags and fields, including the
        // field-less combine span, and the count of 3 shows that nothing was added.
        assertEquals("hello world 3 ruby1 0-5 33|213 6-11 17| 2-4 33", s + " " + s.getSpans(0, 11, Object.class).length + " "
                + span(s, FontSpan.class) + "|" + span(s, ColorSpan.class) + "|" + span(s, CombineSpan.class));
        assertEquals(List.of(Layout.Alignment.ALIGN_CENTER, 3, 2, F, .5f, F, .8f, F, 9f, I, I, 1, I, 7, I, true),
                Arrays.asList(c.textAlignment, c.bitmap.getWidth(), c.bitmap.getHeight(), c.line, c.position, c.textSize, c.size,
                        c.bitmapHeight, c.shearDegrees, c.lineType, c.lineAnchor, c.positionAnchor, c.textSizeType, c.windowColor,
                        c.verticalType, c.windowColorSet));
        assertNull(c.multiRowAlignment);
    }

    @Test
    public void decodeMarksAbsentFieldsAndSkipsUnknownSpans() {
        Bundle b = new Bundle(), unknown = new Bundle();
        b.putCharSequence(Cue.KEY_TEXT, "plain");
        b.putFloat(Cue.KEY_LINE, .3f); // without its type the line is absent
        b.putBoolean(Cue.KEY_WINDOW_COLOR_SET, true); // without a color the flag is false
        unknown.putInt(SpanBundler.KEY_TYPE, 9);
        b.putParcelableArrayList(Cue.KEY_CUSTOM_SPANS, new ArrayList<>(List.of(unknown, new Bundle())));
        Cue c = decode(b);
        // Missing fields come back as the sentinels. The two exceptions are shear, which defaults
        // to 0, and window color, which defaults to opaque black. The unknown type 9 bundle and
        // the empty bundle both add no span.
        assertEquals(List.of("plain", 0, F, I, F, 0f, I, 0xFF000000, false), Arrays.asList(c.text.toString(),
                ((Spanned) c.text).getSpans(0, 5, Object.class).length, c.line, c.lineType, c.size, c.shearDegrees,
                c.verticalType, c.windowColor, c.windowColorSet));
        assertNull(c.bitmap);
        unknown.putInt(SpanBundler.KEY_TYPE, 1); // a font span needs its parameters
        assertThrows(NullPointerException.class, () -> decode(b));
    }

    @Test
    public void convertersContainersAndResolve() {
        Result r = new Result();
        assertSame(r, new CueCodec(21).apply(r));
        CueCodec k24 = new CueCodec(24);
        // A timestamp of MIN_VALUE + 1 converts to 0, while MIN_VALUE itself and ordinary values
        // such as 5 pass through unchanged.
        assertEquals(List.of(0L, Long.MIN_VALUE, 5L), List.of(k24.apply(new TimestampValue(Long.MIN_VALUE + 1)),
                k24.apply(new TimestampValue(Long.MIN_VALUE)), k24.apply(new TimestampValue(5))));
        MatrixCursor cursor = new MatrixCursor(new String[] {"a"});
        // A cursor with no rows gives false, and the same cursor gives true once it has a row.
        assertEquals(false, new CueCodec(0).apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new CueCodec(25).apply(cursor));
        cursor.close();
        List<Object> types = new ArrayList<>();
        // Kinds 7 through 16 each create a new container, and the expected list gives the class
        // made for each kind.
        for (int kind = 7; kind <= 16; kind++) {
            types.add(new CueCodec(kind).createContainer().getClass());
        }
        assertEquals(List.of(TreeMap.class, LinkedHashMap.class, CacheMap.class, TreeSet.class, LinkedHashSet.class, ArrayDeque.class,
                ArrayList.class, ConcurrentSkipListMap.class, ConcurrentHashMap.class, TreeMap.class), types);
        Map<String, Object> map = (Map<String, Object>) new CueCodec(9).createContainer();
        map.put("b", null);
        map.put("a", 1);
        // The kind 9 map keeps insertion order, and it stores a null value as a real entry instead
        // of dropping it.
        assertEquals("{b=null, a=1}", map.toString());
        assertEquals(List.of(403, -1), List.of(new CueCodec(1).resolve(new Request()), new CueCodec(2).resolve(new Request())));
    }
}
