// Stand-in for a CameraX use case config built over a fixed options bundle.
package androidx.camera.core.impl;

public final class BundledUseCaseConfig implements UseCaseConfig {
    private final OptionsBundle config;

    public BundledUseCaseConfig(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }
}
