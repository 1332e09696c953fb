// Stand-in for androidx.credentials' PublicKeyCredential: the authentication response JSON.
package u0;

public final class s_2 {
    public final String a;

    public s_2(String a) {
        this.a = a;
    }
}
