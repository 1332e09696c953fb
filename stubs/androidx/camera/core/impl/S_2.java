// Stand-in for CameraX's UseCaseConfig.Builder: builds the use case's config.
package androidx.camera.core.impl;

public interface S_2 {
    h0_2 z();
}
