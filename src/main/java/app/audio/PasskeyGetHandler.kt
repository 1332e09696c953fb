/*
 * Runs one passkey sign-in. KeyBuilder prepares the request JSON from the options string, and the
 * JSON becomes the single public-key option of a credential request. The handler's credential
 * manager runs that request for the handler's activity. A PublicKeyCredential result sends its
 * authentication JSON to the callback's success; every other outcome goes to the callback's error
 * as CANCELLED, NO_CREDENTIAL, AUTH_FAILED or ERROR.
 */
package app.audio

import android.util.Log
import app.passkey.KeyBuilder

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
            // Only the first 100 characters of the options are logged, with the ellipsis added
            // whatever the length.
            Log.d("PasskeyHandler", "Getting passkey with options: ${options.take(100)}...")

            // Convert JSON string back to request
            val requestJson = KeyBuilder.prepareRequestJson(handler, options)
            // The request holds exactly one option, so the manager is asked only for a public-key
            // credential.
            val request = u0.GetCredentialRequest(listOf(u0.GetPublicKeyCredentialOption(requestJson)))

            // Get passkey
            val response = handler.credentialManager.getCredential(handler.activity, request)

            // Handle response
            when (val credential = response.credential) {
                is u0.PublicKeyCredential -> {
                    Log.d("PasskeyHandler", "Passkey authentication successful")
                    // Only a PublicKeyCredential is passed on. Any other credential type in the
                    // response is reported as AUTH_FAILED.
                    callback.success(credential.authenticationResponseJson)
                }
                else -> callback.error("AUTH_FAILED", "Unexpected credential type", null)
            }

        } catch (e: v0.GetCredentialCancellationException) {
            Log.w("PasskeyHandler", "User cancelled passkey authentication")
            callback.error("CANCELLED", "User cancelled", null)
        } catch (e: v0.NoCredentialException) {
            // When no passkey is available, the caller gets its own NO_CREDENTIAL code instead of
            // the AUTH_FAILED used below.
            Log.w("PasskeyHandler", "No passkeys available")
            callback.error("NO_CREDENTIAL", "No passkeys found on this device", null)
        } catch (e: v0.GetCredentialException) {
            Log.e("PasskeyHandler", "Passkey auth failed: ${e.type} - ${e.errorMessage}")
            // Uses errorMessage when it is non-null, otherwise falls back to the type.
            callback.error("AUTH_FAILED", (e.errorMessage ?: e.type).toString(), null)
        } catch (e: Exception) {
            Log.e("PasskeyHandler", "Unexpected error getting passkey", e)
            // e.message can be null, and then the callback gets a null message.
            callback.error("ERROR", e.message, null)
        }
    }
}
