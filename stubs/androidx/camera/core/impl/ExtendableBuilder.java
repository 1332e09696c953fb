// Stand-in for CameraX's ExtendableBuilder: gives the config it is building.
package androidx.camera.core.impl;

public interface ExtendableBuilder {
    MutableConfig w();
}
