// Stand-in for androidx.credentials' CreateCredentialException: a failed creation, its type and message.
package v0;

public class c_2 extends Exception {
    public final CharSequence V;
    private final String type;

    public c_2(String type, CharSequence message) {
        super(message == null ? null : message.toString());
        this.type = type;
        V = message;
    }

    public Object a() {
        return type;
    }
}
