// Stand-in for Media3's ListenerSet.ListenerHolder: a listener, the event flags it saw, and its iteration/release marks.
package Y0;

import java.util.BitSet;

public final class i_2 {
    public static final class Flags extends BitSet {
        public void a(int flag) {
            set(flag);
        }
    }

    public final Object a;
    public final Flags b = new Flags();
    public boolean c;
    public boolean d;

    public i_2(Object listener) {
        a = listener;
    }
}
