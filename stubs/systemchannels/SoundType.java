// Stand-in for Flutter's PlatformChannel.SoundType: the system sounds the UI may ask for.
package systemchannels;

public enum SoundType {
    CLICK("SystemSoundType.click"),
    ALERT("SystemSoundType.alert");

    private final String value;

    SoundType(String value) {
        this.value = value;
    }

    public static SoundType fromValue(String value) throws NoSuchFieldException {
        for (SoundType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new NoSuchFieldException("No such SoundType: " + value);
    }
}
