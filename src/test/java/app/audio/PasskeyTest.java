/*
 * Checks the passkey channel end to end through the UI test host: a passkey made for one relying
 * party is then found by get with the same user handle, and bad calls answer an error code or
 * notImplemented. Replies come back as JSON text holding either a result string or an error array.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bgvtech.pttnow.Ui;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasskeyTest {
    private static String options(String json) {
        // The options travel as a JSON string, as KeyBuilder reads "options" as a String.
        return "{\"options\":" + JSONObject.quote(json) + "}";
    }

    private static JSONObject result(String reply) throws Exception {
        // The result is itself JSON text, so it is parsed twice.
        return new JSONObject(new JSONObject(reply).getString("result"));
    }

    @Test
    public void createdPasskeyIsGot() throws Exception {
        Ui ui = Ui.start();
        JSONObject created = result(ui.call("ptt/passkey", "create", options("{\"rp\":{\"id\":\"ptt.example\",\"name\":\"PTT\"},"
                + "\"user\":{\"id\":\"dTE\",\"name\":\"u\",\"displayName\":\"U\"},\"challenge\":\"YzE\"}")));
        JSONObject got = result(ui.call("ptt/passkey", "get", options("{\"rpId\":\"ptt.example\",\"challenge\":\"YzI\"}")));
        assertEquals(created.getString("id"), got.getString("id"));
        // userHandle is the user id given at creation.
        assertEquals("dTE", got.getJSONObject("response").getString("userHandle"));
    }

    @Test
    public void failuresAnswerTheirCodes() {
        Ui ui = Ui.start();
        // No passkey exists for this relying party, so get answers NO_CREDENTIAL.
        assertTrue(ui.call("ptt/passkey", "get", options("{\"rpId\":\"none.example\",\"challenge\":\"YzI\"}"))
                .startsWith("{\"error\":[\"NO_CREDENTIAL\""));
        // Options that are not JSON fail with the generic ERROR code.
        assertTrue(ui.call("ptt/passkey", "create", options("not json")).startsWith("{\"error\":[\"ERROR\""));
        assertEquals("notImplemented", ui.call("ptt/passkey", "delete", null));
    }
}
