// Stand-in for CameraX's TargetConfig options: the target class and target name keys.
package cameraconfig;

import androidx.camera.core.impl.Config.Option;

public final class OptionKeys {
    public static final Option TARGET_CLASS = new Option("camerax.core.target.class");
    public static final Option TARGET_NAME = new Option("camerax.core.target.name");
}
