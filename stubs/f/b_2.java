// Stand-in for androidx.activity's ActivityResultCallback.
package f;

public interface b_2 {
    void m(Object result);
}
