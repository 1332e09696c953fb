// Stand-in for androidx.credentials' CreateCredentialException: a failed creation, its type and message.
package v0;

public class CreateCredentialException extends Exception {
    public final CharSequence errorMessage;
    private final String type;

    public CreateCredentialException(String type, CharSequence message) {
        super(message == null ? null : message.toString());
        this.type = type;
        errorMessage = message;
    }

    public Object getType() {
        return type;
    }
}
