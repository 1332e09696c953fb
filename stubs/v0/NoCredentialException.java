// Stand-in for androidx.credentials' NoCredentialException: no credential matches the request.
package v0;

public final class NoCredentialException extends GetCredentialException {
    public NoCredentialException(CharSequence message) {
        super("TYPE_NO_CREDENTIAL", message);
    }
}
