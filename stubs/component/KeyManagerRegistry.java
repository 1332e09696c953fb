// Stand-in for Firebase's ComponentFactory: makes a component from a container.
package component;

import registry.KeyDataWrapper;

public interface KeyManagerRegistry {
    Object create(KeyDataWrapper container);
}
