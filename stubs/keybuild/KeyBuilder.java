// Stand-in for Tink's AesEaxKey.Builder (kind 24) and AesGcmKey.Builder (kind 25): builds Tink's own key.
package keybuild;

import aead.AesCtrHmacParameters;
import aead.AesGcmParameters;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesGcmKey;
import java.security.GeneralSecurityException;
import primitive.KeyPrimitive;
import secret.KeyBytes;

/**
 * Unset parameters or key bytes end in a NullPointerException here; Tink's builders throw
 * GeneralSecurityException for them instead.
 */
public final class KeyBuilder {
    public final int kind;
    public KeyBytes keyBytes;
    public Integer idRequirement;
    public Object parameters;

    public KeyBuilder(int kind) {
        this.kind = kind;
    }

    public KeyPrimitive buildEaxKey() throws GeneralSecurityException {
        return new KeyPrimitive(AesEaxKey.builder().setParameters(((AesCtrHmacParameters) parameters).tink).setKeyBytes(keyBytes.bytes)
                .setIdRequirement(idRequirement).build());
    }

    public KeyPrimitive buildGcmKey() throws GeneralSecurityException {
        return new KeyPrimitive(AesGcmKey.builder().setParameters(((AesGcmParameters) parameters).tink).setKeyBytes(keyBytes.bytes)
                .setIdRequirement(idRequirement).build());
    }
}
