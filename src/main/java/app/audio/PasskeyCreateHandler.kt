package app.audio

import android.util.Log
import app.passkey.KeyBuilder
import com.bgvtech.pttnow.MainActivity

/**
 * Passkey creation handler using CredentialManager
 */
class PasskeyCreateHandler(
    private val options: String,
    private val handler: KeyBuilder,
    private val callback: systemchannels.ResultWrapper
) {
    /**
     * Failures are reported through callback with an error code instead of being thrown to the
     * caller.
     */
    suspend fun invokeSuspend() {
        try {
            Log.d("PasskeyHandler", "Creating passkey with options: ${options.take(100)}...")

            // Convert JSON string back to request
            val request = u0.e_2(KeyBuilder.prepareCreationJson(handler, options))

            // Create passkey
            val response = (handler.credentialManager as d6.n_2).a(handler.activity as MainActivity, request)

            // Handle response
            when (response) {
                is u0.f_2 -> {
                    Log.d("PasskeyHandler", "Passkey created successfully")
                    callback.success(response.a)
                }
                else -> callback.error("CREATE_FAILED", "Unexpected response type", null)
            }

        } catch (e: v0.a_2) {
            // Must stay ahead of the generic Exception catch, or cancellations would be reported
            // as ERROR.
            Log.w("PasskeyHandler", "User cancelled passkey creation")
            callback.error("CANCELLED", "User cancelled", null)
        } catch (e: v0.c_2) {
            Log.e("PasskeyHandler", "Passkey creation failed: ${e.a()} - ${e.V}")
            // Uses V when it is non-null, otherwise falls back to a().
            callback.error("CREATE_FAILED", (e.V ?: e.a()).toString(), null)
        } catch (e: Exception) {
            Log.e("PasskeyHandler", "Unexpected error creating passkey", e)
            // The message may be null.
            callback.error("ERROR", e.message, null)
        }
    }
}
