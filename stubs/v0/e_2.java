// Stand-in for androidx.credentials' GetCredentialCancellationException: the user cancelled the retrieval.
package v0;

public final class e_2 extends g_2 {
    public e_2(CharSequence message) {
        super("TYPE_USER_CANCELED", message);
    }
}
