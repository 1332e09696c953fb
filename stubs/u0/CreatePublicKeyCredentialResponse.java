// Stand-in for androidx.credentials' CreatePublicKeyCredentialResponse: the registration response JSON.
package u0;

public final class CreatePublicKeyCredentialResponse {
    public final String registrationResponseJson;

    public CreatePublicKeyCredentialResponse(String registrationResponseJson) {
        this.registrationResponseJson = registrationResponseJson;
    }
}
