// Stand-in for CameraX's Config and Config.Option: options read by key.
package androidx.camera.core.impl;

public interface Config {
    Object retrieveOption(Option option);

    final class Option {
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }
}
