// Stand-in for CameraX's OptionsBundle: a read-only set of config options.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle implements Config {
    public static final OptionsBundle EMPTY_BUNDLE = new OptionsBundle(new HashMap<>());

    /**
     * Options are keyed by instance here, whereas CameraX matches options by id.
     */
    final Map<Option, Object> options;

    OptionsBundle(Map<Option, Object> options) {
        this.options = options;
    }

    public static OptionsBundle from(MutableOptionsBundle source) {
        return new OptionsBundle(new HashMap<>(source.options));
    }

    @Override
    public Object retrieveOption(Option option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return options.get(option);
    }
}
