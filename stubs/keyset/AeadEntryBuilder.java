// Stand-in for Tink's AesCtrHmacAeadKey.Builder (R8-merged; its constructor's arguments pick nothing here): builds Tink's own key.
package keyset;

import aead.KeyHandle;
import com.google.crypto.tink.aead.AesCtrHmacAeadKey;
import java.security.GeneralSecurityException;
import primitive.KeyPrimitive;
import secret.KeyBytes;

public final class AeadEntryBuilder {
    public KeyBytes aesKeyBytes;
    public KeyBytes hmacKeyBytes;
    public Integer idRequirement;
    public KeyHandle parameters;

    public AeadEntryBuilder(int kind, boolean flag) {
    }

    /**
     * Unset parameters or key bytes give a NullPointerException here; Tink throws
     * GeneralSecurityException.
     */
    public KeyPrimitive build() throws GeneralSecurityException {
        return new KeyPrimitive(AesCtrHmacAeadKey.builder().setParameters(parameters.tink).setAesKeyBytes(aesKeyBytes.bytes)
                .setHmacKeyBytes(hmacKeyBytes.bytes).setIdRequirement(idRequirement).build());
    }
}
