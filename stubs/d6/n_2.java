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

public class n_2 {
    // Per relying party id: the last created passkey's id and user handle.
    private final Map<String, String[]> passkeys = new ConcurrentHashMap<>();

    public u0.f_2 a(MainActivity activity, u0.e_2 request) throws JSONException {
        JSONObject options = new JSONObject(request.requestJson);
        String id = base64(UUID.randomUUID().toString());
        passkeys.put(options.getJSONObject("rp").getString("id"), new String[] {id, options.getJSONObject("user").getString("id")});
        return new u0.f_2(response(id, "webauthn.create", options).toString());
    }

    public Response b(MainActivity activity, u0.o_2 request) throws JSONException, v0.i_2 {
        JSONObject options = new JSONObject(((u0.q_2) request.credentialOptions.get(0)).requestJson);
        String[] passkey = passkeys.get(options.getString("rpId"));
        if (passkey == null) {
            throw new v0.i_2("No passkey for " + options.getString("rpId"));
        }
        JSONObject response = response(passkey[0], "webauthn.get", options);
        response.getJSONObject("response").put("userHandle", passkey[1]);
        return new Response(new u0.s_2(response.toString()));
    }

    private static JSONObject response(String id, String type, JSONObject options) throws JSONException {
        String clientData = new JSONObject().put("type", type).put("challenge", options.getString("challenge")).toString();
        return new JSONObject().put("id", id).put("rawId", id).put("type", "public-key")
                .put("response", new JSONObject().put("clientDataJSON", base64(clientData)));
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // GetCredentialResponse: the credential got.
    public static final class Response {
        public final Object a;

        Response(Object a) {
            this.a = a;
        }
    }
}
