// Stand-in for Media3's TextEmphasisSpan: emphasis marks of a shape and fill at a position.
package text;

public final class ColorSpan {
    public static final String KEY_SHAPE = "shape";
    public static final String KEY_FILL = "fill";
    public static final String KEY_POSITION = "position";

    public final int shape;
    public final int fill;
    public final int position;

    public ColorSpan(int shape, int fill, int position) {
        this.shape = shape;
        this.fill = fill;
        this.position = position;
    }
}
