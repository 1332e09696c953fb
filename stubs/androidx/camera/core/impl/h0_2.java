// Stand-in for CameraX's UseCaseConfig: a use case's readable config.
package androidx.camera.core.impl;

public interface h0_2 extends o_2 {
}
