// Stand-in for WebRTC's EGL 1.4 base (a renderer): the static no-op its connection's task calls.
package org.webrtc;

public class EglBase14Impl {
    public static class EglConnection {
        public static void b() {
        }
    }
}
