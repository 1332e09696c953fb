// Stand-in for androidx.credentials' CreateCredentialCancellationException: the user cancelled the creation.
package v0;

public final class CreateCredentialCancellationException extends CreateCredentialException {
    public CreateCredentialCancellationException(CharSequence message) {
        super("TYPE_USER_CANCELED", message);
    }
}
