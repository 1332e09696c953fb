// Stand-in for androidx.activity's CallbackAndContract: the callback registered for a key.
package f;

public final class CallbackAndContract {
    public final ActivityResultCallback callback;

    public CallbackAndContract(ActivityResultCallback callback) {
        this.callback = callback;
    }
}
