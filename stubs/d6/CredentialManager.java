// Stand-in for androidx.credentials' CredentialManager: a passkey provider keeping created passkeys in memory by relying party id.
package d6;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.bgvtech.pttnow.MainActivity;

public class CredentialManager {
    // Per relying party id: the last created passkey's id and user handle.
    private final Map<String, String[]> passkeys = new ConcurrentHashMap<>();

    public u0.CreatePublicKeyCredentialResponse createCredential(MainActivity activity, u0.CreatePublicKeyCredentialRequest request) throws JSONException {
        JSONObject options = new JSONObject(request.requestJson);
        String id = base64(UUID.randomUUID().toString());
        // A new passkey replaces any earlier one for the same relying party, unlike a real
        // provider, which can hold several.
        passkeys.put(options.getJSONObject("rp").getString("id"), new String[] {id, options.getJSONObject("user").getString("id")});
        return new u0.CreatePublicKeyCredentialResponse(response(id, "webauthn.create", options).toString());
    }

    public GetCredentialResponse getCredential(MainActivity activity, u0.GetCredentialRequest request) throws JSONException, v0.NoCredentialException {
        JSONObject options = new JSONObject(((u0.GetPublicKeyCredentialOption) request.credentialOptions.get(0)).requestJson);
        String[] passkey = passkeys.get(options.getString("rpId"));
        if (passkey == null) {
            throw new v0.NoCredentialException("No passkey for " + options.getString("rpId"));
        }
        JSONObject response = response(passkey[0], "webauthn.get", options);
        response.getJSONObject("response").put("userHandle", passkey[1]);
        return new GetCredentialResponse(new u0.PublicKeyCredential(response.toString()));
    }

    /**
     * The response carries only clientDataJSON, with none of the authenticator data, attestation
     * or signature a real passkey response has.
     */
    private static JSONObject response(String id, String type, JSONObject options) throws JSONException {
        String clientData = new JSONObject().put("type", type).put("challenge", options.getString("challenge")).toString();
        return new JSONObject().put("id", id).put("rawId", id).put("type", "public-key")
                .put("response", new JSONObject().put("clientDataJSON", base64(clientData)));
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // The credential got.
    public static final class GetCredentialResponse {
        public final Object credential;

        GetCredentialResponse(Object credential) {
            this.credential = credential;
        }
    }
}
