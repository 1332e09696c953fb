// Stand-in for the dependency request a component factory is given.
package requests;

public final class Request {
}
