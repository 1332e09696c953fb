// Stand-in for flutter_webrtc's SurfaceTextureRenderer (a renderer): the static no-op its posted task calls.
package com.cloudwebrtc.webrtc;

public class SurfaceTextureRenderer {
    public static void o() {
    }
}
