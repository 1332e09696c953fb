// Stand-in for Tink's Key: holds Tink's own.
package primitive;

import com.google.crypto.tink.Key;

public final class KeyPrimitive {
    public final Key key;

    public KeyPrimitive(Key key) {
        this.key = key;
    }
}
