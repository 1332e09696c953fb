// Stand-in for androidx.credentials' GetCredentialRequest: the credential options asked for.
package u0;

import java.util.List;

public final class o_2 {
    public final List<?> credentialOptions;

    public o_2(List<?> credentialOptions) {
        this.credentialOptions = credentialOptions;
    }
}
