// Stand-in for a component factory interface: resolves a dependency request to an instance.
package requests;

public interface ListenerCallback {
    Object resolve(Request request);
}
