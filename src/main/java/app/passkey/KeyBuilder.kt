package app.passkey

import app.audio.PasskeyCreateHandler
import app.audio.PasskeyGetHandler
import com.bgvtech.pttnow.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import messaging.MethodCall
import messaging.MethodCallHandler
import messaging.MethodResult
import org.json.JSONArray
import org.json.JSONObject
import systemchannels.ResultWrapper

/**
 * The "ptt/passkey" channel: "create" and "get" take {"options": "<WebAuthn options JSON>"} and answer the
 * credential's response JSON, or an error code from the passkey handlers.
 */
class KeyBuilder(val activity: MainActivity) : MethodCallHandler {
    val credentialManager = d6.CredentialManager()
    // Handlers run on the main thread, where replies to the UI belong.
    private val scope = CoroutineScope(SupervisorJob() + activity.mainExecutor.asCoroutineDispatcher())

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        val callback = result as ResultWrapper
        val create = call.method == "create"
        if (!create && call.method != "get") return callback.notImplemented()
        val options = call.argument<String>("options") ?: return callback.error("ERROR", "No options", null)
        scope.launch {
            if (create) PasskeyCreateHandler(options, this@KeyBuilder, callback).invokeSuspend()
            else PasskeyGetHandler(options, this@KeyBuilder, callback).invokeSuspend()
        }
    }

    companion object {
        // A passkey is a discoverable credential; ES256 and RS256 keys unless the options name others.
        @JvmStatic
        fun prepareCreationJson(builder: KeyBuilder, options: String): String {
            val json = JSONObject(options)
            json.fill("pubKeyCredParams", JSONArray().put(key(-7)).put(key(-257)))
            json.fill("authenticatorSelection", JSONObject())
            json.getJSONObject("authenticatorSelection").fill("residentKey", "required")
            return json.toString()
        }

        // With no allowed credentials listed, any passkey for the relying party may answer.
        @JvmStatic
        fun prepareRequestJson(builder: KeyBuilder, options: String): String =
            JSONObject(options).fill("allowCredentials", JSONArray()).toString()

        private fun key(alg: Int) = JSONObject().put("type", "public-key").put("alg", alg)

        private fun JSONObject.fill(name: String, value: Any) = apply { if (!has(name)) put(name, value) }
    }
}
