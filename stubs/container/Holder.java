// Stand-in for Gson's ObjectConstructor: makes a new empty container.
package container;

public interface Holder {
    Object createContainer();
}
