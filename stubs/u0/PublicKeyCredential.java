// Stand-in for androidx.credentials' PublicKeyCredential: the authentication response JSON.
package u0;

public final class PublicKeyCredential {
    public final String authenticationResponseJson;

    public PublicKeyCredential(String authenticationResponseJson) {
        this.authenticationResponseJson = authenticationResponseJson;
    }
}
