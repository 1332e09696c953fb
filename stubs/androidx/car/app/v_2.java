// Stand-in for the car app library's HostDispatcher: holds the bound host that host calls go to.
package androidx.car.app;

public class v_2 {
    public final IAppHost host;

    v_2(IAppHost host) {
        this.host = host;
    }
}
