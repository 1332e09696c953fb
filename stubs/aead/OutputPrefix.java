// Stand-in for Tink's per-key-type AEAD Variant (TINK, CRUNCHY, NO_PREFIX as DEFAULT), handing on to Tink's own.
package aead;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesEaxParameters;

/**
 * Each constant picks the same-named variant for three Tink key types, where Tink gives each
 * parameters class its own Variant.
 */
public enum OutputPrefix {
    TINK(AesCtrHmacAeadParameters.Variant.TINK, AesEaxParameters.Variant.TINK, com.google.crypto.tink.aead.AesGcmParameters.Variant.TINK),
    CRUNCHY(AesCtrHmacAeadParameters.Variant.CRUNCHY, AesEaxParameters.Variant.CRUNCHY, com.google.crypto.tink.aead.AesGcmParameters.Variant.CRUNCHY),
    DEFAULT(AesCtrHmacAeadParameters.Variant.NO_PREFIX, AesEaxParameters.Variant.NO_PREFIX, com.google.crypto.tink.aead.AesGcmParameters.Variant.NO_PREFIX);

    public final AesCtrHmacAeadParameters.Variant ctrHmac;
    public final AesEaxParameters.Variant eax;
    public final com.google.crypto.tink.aead.AesGcmParameters.Variant gcm;

    OutputPrefix(AesCtrHmacAeadParameters.Variant ctrHmac, AesEaxParameters.Variant eax, com.google.crypto.tink.aead.AesGcmParameters.Variant gcm) {
        this.ctrHmac = ctrHmac;
        this.eax = eax;
        this.gcm = gcm;
    }
}
