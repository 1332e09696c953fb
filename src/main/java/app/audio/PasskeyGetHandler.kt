package app.audio

import android.util.Log
import app.passkey.KeyBuilder
import com.bgvtech.pttnow.MainActivity

/**
 * Passkey retrieval handler using CredentialManager
 */
class PasskeyGetHandler(
    private val options: String,
    private val handler: KeyBuilder,
    private val callback: systemchannels.ResultWrapper
) {
    suspend fun invokeSuspend() {
        try {
            Log.d("PasskeyHandler", "Getting passkey with options: ${options.take(100)}...")

            // Convert JSON string back to request
            val requestJson = KeyBuilder.prepareRequestJson(handler, options)
            val request = u0.o_2(listOf(u0.q_2(requestJson)))

            // Get passkey
            val response = (handler.credentialManager as d6.n_2).b(handler.activity as MainActivity, request)

            // Handle response
            when (val credential = response.a) {
                is u0.s_2 -> {
                    Log.d("PasskeyHandler", "Passkey authentication successful")
                    callback.success(credential.a)
                }
                else -> callback.error("AUTH_FAILED", "Unexpected credential type", null)
            }

        } catch (e: v0.e_2) {
            // These specific catches must stay ahead of the generic Exception catch, or they would
            // be reported as ERROR. Cancellation and having no credential each get their own code.
            Log.w("PasskeyHandler", "User cancelled passkey authentication")
            callback.error("CANCELLED", "User cancelled", null)
        } catch (e: v0.i_2) {
            Log.w("PasskeyHandler", "No passkeys available")
            callback.error("NO_CREDENTIAL", "No passkeys found on this device", null)
        } catch (e: v0.g_2) {
            Log.e("PasskeyHandler", "Passkey auth failed: ${e.a()} - ${e.V}")
            // Uses V when it is non-null, otherwise falls back to a().
            callback.error("AUTH_FAILED", (e.V ?: e.a()).toString(), null)
        } catch (e: Exception) {
            Log.e("PasskeyHandler", "Unexpected error getting passkey", e)
            // The message may be null.
            callback.error("ERROR", e.message, null)
        }
    }
}
