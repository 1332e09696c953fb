// Stand-in for a library provider that answers a request with a value.
package task;

public interface Provider {
    Object resolve(Request request);
}
