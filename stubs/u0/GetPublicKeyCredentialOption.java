// Stand-in for androidx.credentials' GetPublicKeyCredentialOption: the WebAuthn request options JSON.
package u0;

public final class GetPublicKeyCredentialOption {
    public final String requestJson;

    public GetPublicKeyCredentialOption(String requestJson) {
        this.requestJson = requestJson;
    }
}
