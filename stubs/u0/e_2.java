// Stand-in for androidx.credentials' CreatePublicKeyCredentialRequest: the WebAuthn creation options JSON.
package u0;

public final class e_2 {
    public final String requestJson;

    public e_2(String requestJson) {
        this.requestJson = requestJson;
    }
}
