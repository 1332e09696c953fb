// Stand-in for Tink's AesCtrHmacAeadParameters: holds Tink's own.
package aead;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;

public final class KeyHandle {
    public final AesCtrHmacAeadParameters tink;

    public KeyHandle(AesCtrHmacAeadParameters tink) {
        this.tink = tink;
    }
}
