// Stand-in for Tink's EngineWrapper for Cipher: gets the JCA Cipher from the given provider, or the default ones when null.
package keystore;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class KeyStoreHolder {
    public Object lookup(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
