// Stand-in for androidx.activity's ActivityResultContract.SynchronousResult: a result known without launching.
package G4;

public final class c_2 {
    public final Object V;

    public c_2(Object value) {
        this.V = value;
    }
}
