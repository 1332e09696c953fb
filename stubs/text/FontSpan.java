// Stand-in for Media3's RubySpan: annotation text shown at a position beside the spanned text.
package text;

public final class FontSpan {
    public static final String KEY_TEXT = "rubyText";
    public static final String KEY_POSITION = "rubyPosition";

    public final String text;
    public final int position;

    public FontSpan(String text, int position) {
        this.text = text;
        this.position = position;
    }
}
