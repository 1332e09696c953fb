// Stand-in for androidx.credentials' GetCredentialException: a failed retrieval, its type and message.
package v0;

public class GetCredentialException extends Exception {
    public final CharSequence errorMessage;
    private final String type;

    public GetCredentialException(String type, CharSequence message) {
        super(message == null ? null : message.toString());
        this.type = type;
        errorMessage = message;
    }

    public Object getType() {
        return type;
    }
}
