// Stand-in for androidx.credentials' CreateCredentialCancellationException: the user cancelled the creation.
package v0;

public final class a_2 extends c_2 {
    public a_2(CharSequence message) {
        super("TYPE_USER_CANCELED", message);
    }
}
