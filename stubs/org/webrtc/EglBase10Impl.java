// Stand-in for WebRTC's EGL 1.0 base (a renderer): the static no-op its connection's task calls.
package org.webrtc;

public class EglBase10Impl {
    public static class EglConnection {
        public static void a() {
        }
    }
}
