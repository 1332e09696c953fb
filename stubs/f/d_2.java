// Stand-in for androidx.activity's CallbackAndContract: the callback registered for a key.
package f;

public final class d_2 {
    public final b_2 a;

    public d_2(b_2 a) {
        this.a = a;
    }
}
