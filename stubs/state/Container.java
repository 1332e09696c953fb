// Stand-in for a service connection's state: the binder while bound, else null.
package state;

import services.ServiceBinder;

public final class Container {
    public ServiceBinder binder;
}
