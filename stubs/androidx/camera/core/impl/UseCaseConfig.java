// Stand-in for CameraX's UseCaseConfig and UseCaseConfig.Builder: a use case's readable config and the builder that makes it.
package androidx.camera.core.impl;

public interface UseCaseConfig extends ReadableConfig {
    interface Builder {
        UseCaseConfig z();
    }
}
