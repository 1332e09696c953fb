// Stand-in for Flutter's PlatformChannel.SystemUiMode: the full-screen modes the UI may ask for.
package systemchannels;

public enum SystemUiMode {
    LEAN_BACK("SystemUiMode.leanBack"),
    IMMERSIVE("SystemUiMode.immersive"),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

    private final String value;

    SystemUiMode(String value) {
        this.value = value;
    }

    public static SystemUiMode fromValue(String value) throws NoSuchFieldException {
        for (SystemUiMode mode : values()) {
            if (mode.value.equals(value)) {
                return mode;
            }
        }
        throw new NoSuchFieldException("No such SystemUiMode: " + value);
    }
}
