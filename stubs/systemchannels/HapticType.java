// Stand-in for Flutter's PlatformChannel.HapticFeedbackType: each type with the view feedback constant it plays.
package systemchannels;

import android.view.HapticFeedbackConstants;

import java.util.Objects;

public enum HapticType {
    /**
     * Flutter's plugin plays LONG_PRESS for standard, VIRTUAL_KEY for light, KEYBOARD_TAP for
     * medium, unlike these constants.
     */
    STANDARD(null, HapticFeedbackConstants.VIRTUAL_KEY),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact", HapticFeedbackConstants.KEYBOARD_TAP),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact", HapticFeedbackConstants.VIRTUAL_KEY),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact", HapticFeedbackConstants.CONTEXT_CLICK),
    SELECTION_CLICK("HapticFeedbackType.selectionClick", HapticFeedbackConstants.CLOCK_TICK);

    private final String value;
    public final int feedback;

    HapticType(String value, int feedback) {
        this.value = value;
        this.feedback = feedback;
    }

    // A null value is the standard vibration.
    public static HapticType fromValue(String value) throws NoSuchFieldException {
        for (HapticType type : values()) {
            if (Objects.equals(type.value, value)) {
                return type;
            }
        }
        throw new NoSuchFieldException("No such HapticFeedbackType: " + value);
    }
}
