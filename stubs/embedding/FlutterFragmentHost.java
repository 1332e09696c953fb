// Stand-in for Flutter's FlutterFragment: its arguments and its back-pressed callback.
package embedding;

import android.os.Bundle;

public final class FlutterFragmentHost {
    public Bundle arguments;
    public final BackCallback backPressedCallback = new BackCallback();

    public static final class BackCallback {
        public boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
