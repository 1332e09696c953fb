// Stand-in for a CameraX use case config built over a fixed options bundle.
package androidx.camera.core.impl;

public final class E_2 implements h0_2 {
    private final OptionsBundle config;

    public E_2(OptionsBundle config) {
        this.config = config;
    }

    @Override
    public Config getConfig() {
        return config;
    }
}
