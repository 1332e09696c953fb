// Stand-in for Firebase's DefaultUserAgentPublisher: keeps the library versions and the global registrar it is made from.
package secret;

import java.util.Set;

public final class PrimitiveSetWrapper {
    public final Set versions;
    public final KeyBytes registrar;

    public PrimitiveSetWrapper(Set versions, KeyBytes registrar) {
        this.versions = versions;
        this.registrar = registrar;
    }
}
