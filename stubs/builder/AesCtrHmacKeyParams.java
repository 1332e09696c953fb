// Stand-in for Tink's AesCtrHmacAeadParameters.Builder; the IV size, which its callers never set, is 16 bytes.
package builder;

import aead.KeyHandle;
import aead.OutputPrefix;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import java.security.GeneralSecurityException;

public final class AesCtrHmacKeyParams {
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer tagSize;
    public AesCtrHmacAeadParameters.HashType hashType;
    public OutputPrefix variant;

    /**
     * Wraps the parameters in a KeyHandle; Tink's builder returns the parameters themselves.
     */
    public KeyHandle build() throws GeneralSecurityException {
        return new KeyHandle(AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(aesKeySize).setHmacKeySizeBytes(hmacKeySize)
                .setIvSizeBytes(16).setTagSizeBytes(tagSize).setHashType(hashType).setVariant(variant.ctrHmac).build());
    }
}
