// Stand-in for Tink's AesGcmParameters: builds and holds Tink's own.
package aead;

import java.security.GeneralSecurityException;

public final class AesGcmParameters {
    public final com.google.crypto.tink.aead.AesGcmParameters tink;

    public AesGcmParameters(int keySize, int ivSize, int tagSize, OutputPrefix variant) throws GeneralSecurityException {
        tink = com.google.crypto.tink.aead.AesGcmParameters.builder().setKeySizeBytes(keySize).setIvSizeBytes(ivSize).setTagSizeBytes(tagSize).setVariant(variant.gcm).build();
    }
}
