/*
 * Runs one passkey registration. The options string is turned into a creation request by
 * KeyBuilder, then the handler's credential manager is asked to create the credential for the
 * handler's activity. A creation response sends its registration JSON to the callback's success;
 * every other outcome is reported through the callback's error with the code CANCELLED,
 * CREATE_FAILED or ERROR.
 */
package app.audio

import android.util.Log
import app.passkey.KeyBuilder

/**
 * Passkey creation handler using CredentialManager
 */
class PasskeyCreateHandler(
    private val options: String,
    private val handler: KeyBuilder,
    private val callback: systemchannels.ResultWrapper
) {
    suspend fun invokeSuspend() {
        try {
            // Only the first 100 characters of the options are logged, and the ellipsis is added
            // even when the string is shorter.
            Log.d("PasskeyHandler", "Creating passkey with options: ${options.take(100)}...")

            // Convert JSON string back to request
            val request = u0.CreatePublicKeyCredentialRequest(KeyBuilder.prepareCreationJson(handler, options))

            // Create passkey
            val response = handler.credentialManager.createCredential(handler.activity, request)

            // Handle response
            when (response) {
                is u0.CreatePublicKeyCredentialResponse -> {
                    Log.d("PasskeyHandler", "Passkey created successfully")
                    callback.success(response.registrationResponseJson)
                }
                else -> callback.error("CREATE_FAILED", "Unexpected response type", null)
            }

        } catch (e: v0.CreateCredentialCancellationException) {
            // Catch clauses are tried from top to bottom, so this cancellation case is matched
            // before the CreateCredentialException clause below.
            Log.w("PasskeyHandler", "User cancelled passkey creation")
            callback.error("CANCELLED", "User cancelled", null)
        } catch (e: v0.CreateCredentialException) {
            Log.e("PasskeyHandler", "Passkey creation failed: ${e.type} - ${e.errorMessage}")
            // Uses errorMessage when it is non-null, otherwise falls back to the type.
            callback.error("CREATE_FAILED", (e.errorMessage ?: e.type).toString(), null)
        } catch (e: Exception) {
            Log.e("PasskeyHandler", "Unexpected error creating passkey", e)
            // e.message can be null, and then the callback gets a null message.
            callback.error("ERROR", e.message, null)
        }
    }
}
