// Stand-in for the component handle a component-runtime role holds as its target.
package components;

public final class ComponentHandle {
}
