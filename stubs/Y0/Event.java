// Stand-in for Media3's ListenerSet.Event: an event delivered to one listener.
package Y0;

public interface Event {
    void invoke(Object listener);
}
