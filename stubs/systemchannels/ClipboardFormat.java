// Stand-in for Flutter's PlatformChannel.ClipboardContentFormat: the clipboard formats the UI may read.
package systemchannels;

public enum ClipboardFormat {
    PLAIN_TEXT("text/plain");

    private final String value;

    ClipboardFormat(String value) {
        this.value = value;
    }

    public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardFormat format : values()) {
            if (format.value.equals(value)) {
                return format;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: " + value);
    }
}
