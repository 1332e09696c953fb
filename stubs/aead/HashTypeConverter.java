// Stand-in for the proto-to-Tink converters of Tink's AEAD proto serialisations (hash type, output prefix).
package aead;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public final class HashTypeConverter {
    public static AesCtrHmacAeadParameters.HashType toHashType(HashType hash) throws GeneralSecurityException {
        switch (hash) {
            case SHA1: return AesCtrHmacAeadParameters.HashType.SHA1;
            case SHA224: return AesCtrHmacAeadParameters.HashType.SHA224;
            case SHA256: return AesCtrHmacAeadParameters.HashType.SHA256;
            case SHA384: return AesCtrHmacAeadParameters.HashType.SHA384;
            case SHA512: return AesCtrHmacAeadParameters.HashType.SHA512;
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }

    public static OutputPrefix toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK: return OutputPrefix.TINK;
            case CRUNCHY:
            case LEGACY: return OutputPrefix.CRUNCHY;
            case RAW: return OutputPrefix.DEFAULT;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
