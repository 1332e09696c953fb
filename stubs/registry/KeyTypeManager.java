// Stand-in for Tink's KeyParser: turns a serialised key into a key.
package registry;

import java.security.GeneralSecurityException;
import primitive.KeyPrimitive;

public interface KeyTypeManager {
    KeyPrimitive parseKey(KeyDataWrapper serialization) throws GeneralSecurityException;
}
