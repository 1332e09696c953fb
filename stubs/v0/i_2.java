// Stand-in for androidx.credentials' NoCredentialException: no credential matches the request.
package v0;

public final class i_2 extends g_2 {
    public i_2(CharSequence message) {
        super("TYPE_NO_CREDENTIAL", message);
    }
}
