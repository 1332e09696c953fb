// Stand-in for the car app library's HostDispatcher: holds the bound host that host calls go to.
package androidx.car.app;

public class HostDispatcher {
    public final IAppHost host;

    HostDispatcher(IAppHost host) {
        this.host = host;
    }
}
