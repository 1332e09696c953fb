// Stand-in for androidx.credentials' GetCredentialCancellationException: the user cancelled the retrieval.
package v0;

public final class GetCredentialCancellationException extends GetCredentialException {
    public GetCredentialCancellationException(CharSequence message) {
        super("TYPE_USER_CANCELED", message);
    }
}
