// Stand-in for CameraX's Config: options read by key.
package androidx.camera.core.impl;

public interface Config {
    Object retrieveOption(c_2 option);
}
