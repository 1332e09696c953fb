// Stand-in for CameraX's MutableConfig: a config whose options can be written.
package androidx.camera.core.impl;

public interface MutableConfig extends Config {
}
