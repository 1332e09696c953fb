// Stand-in for Tink's EngineFactory engine lookup by algorithm name.
package keystore;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface SecretReader {
    Object lookup(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
