// Stand-in for Tink's SecretBytes.copyFrom without a SecretKeyAccess argument: hands on to Tink's own.
package bytes;

import com.google.crypto.tink.InsecureSecretKeyAccess;

public final class SecretBytes {
    public static com.google.crypto.tink.util.SecretBytes copyFrom(byte[] value) {
        return com.google.crypto.tink.util.SecretBytes.copyFrom(value, InsecureSecretKeyAccess.get());
    }
}
