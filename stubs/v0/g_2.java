// Stand-in for androidx.credentials' GetCredentialException: a failed retrieval, its type and message.
package v0;

public class g_2 extends Exception {
    public final CharSequence V;
    private final String type;

    public g_2(String type, CharSequence message) {
        super(message == null ? null : message.toString());
        this.type = type;
        V = message;
    }

    public Object a() {
        return type;
    }
}
