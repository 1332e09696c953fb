// Stand-in for Tink's AesEaxParameters (under an R8 name): builds and holds Tink's own.
package aead;

import com.google.crypto.tink.aead.AesEaxParameters;
import java.security.GeneralSecurityException;

public final class AesCtrHmacParameters {
    public final AesEaxParameters tink;

    public AesCtrHmacParameters(int keySize, int ivSize, int tagSize, OutputPrefix variant) throws GeneralSecurityException {
        tink = AesEaxParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize).setVariant(variant.eax).build();
    }
}
