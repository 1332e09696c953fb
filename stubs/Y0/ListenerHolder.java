// Stand-in for Media3's ListenerSet.ListenerHolder: a listener, the event flags it saw, and its iteration/release marks.
package Y0;

import java.util.BitSet;

public final class ListenerHolder {
    public static final class Flags extends BitSet {
        public void add(int flag) {
            set(flag);
        }
    }

    public final Object listener;
    public final Flags flagsBuilder = new Flags();
    public boolean needsIterationFinishedEvent;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
