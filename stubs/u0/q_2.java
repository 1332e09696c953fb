// Stand-in for androidx.credentials' GetPublicKeyCredentialOption: the WebAuthn request options JSON.
package u0;

public final class q_2 {
    public final String requestJson;

    public q_2(String requestJson) {
        this.requestJson = requestJson;
    }
}
