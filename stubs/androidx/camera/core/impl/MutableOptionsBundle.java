// Stand-in for CameraX's MutableOptionsBundle: options stored by key.
package androidx.camera.core.impl;

import java.util.HashMap;

public final class MutableOptionsBundle extends OptionsBundle implements MutableConfig {
    private MutableOptionsBundle() {
        // Options match by instance here, whereas CameraX matches options by id.
        super(new HashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Option option, Object value) {
        options.put(option, value);
    }
}
