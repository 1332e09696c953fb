// Stand-in for CameraX's ReadableConfig: gives its config.
package androidx.camera.core.impl;

public interface o_2 {
    Config getConfig();
}
