// Stand-in for androidx.credentials' CreatePublicKeyCredentialResponse: the registration response JSON.
package u0;

public final class f_2 {
    public final String a;

    public f_2(String a) {
        this.a = a;
    }
}
