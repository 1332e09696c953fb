// Stand-in for CameraX's ReadableConfig: gives its config.
package androidx.camera.core.impl;

public interface ReadableConfig {
    Config getConfig();
}
