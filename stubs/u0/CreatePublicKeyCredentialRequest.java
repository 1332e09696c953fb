// Stand-in for androidx.credentials' CreatePublicKeyCredentialRequest: the WebAuthn creation options JSON.
package u0;

public final class CreatePublicKeyCredentialRequest {
    public final String requestJson;

    public CreatePublicKeyCredentialRequest(String requestJson) {
        this.requestJson = requestJson;
    }
}
