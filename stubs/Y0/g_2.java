// Stand-in for Media3's ListenerSet.Event: an event delivered to one listener.
package Y0;

public interface g_2 {
    void a(Object listener);
}
