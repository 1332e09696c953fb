// Stand-in for two R8-merged roles: Tink's key bytes (kind 27) and Firebase's global library-version registrar singleton (kind 0).
package secret;

import com.google.crypto.tink.util.SecretBytes;

public final class KeyBytes {
    public static KeyBytes instance;
    public final int kind;
    public final SecretBytes bytes;

    public KeyBytes(int kind, SecretBytes bytes) {
        this.kind = kind;
        this.bytes = bytes;
    }

    public KeyBytes(int kind) {
        this(kind, null);
    }
}
