// Stand-in for Flutter's PlatformChannel.DeviceOrientation, in the order whose ordinals the orientation bits follow.
package systemchannels;

public enum OrientationType {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    private final String value;

    OrientationType(String value) {
        this.value = value;
    }

    public static OrientationType fromValue(String value) throws NoSuchFieldException {
        for (OrientationType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new NoSuchFieldException("No such DeviceOrientation: " + value);
    }
}
