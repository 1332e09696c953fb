// Stand-in for the car app library's CarContext: the car services of one session and the host's car API level.
package androidx.car.app;

import androidx.car.app.constraints.ConstraintManager;

import java.util.Map;

public class CarContext {
    public final int carAppApiLevel;
    private final Map<Class<?>, Object> services;

    public CarContext(IAppHost host, int apiLevel) {
        HostDispatcher dispatcher = new HostDispatcher(host);
        services = Map.of(ScreenManager.class, new ScreenManager(), AppManager.class, new AppManager(dispatcher),
                ConstraintManager.class, new ConstraintManager(dispatcher));
        carAppApiLevel = apiLevel;
    }

    public <T> T getCarService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("Not a car service: " + serviceClass.getName());
        }
        return serviceClass.cast(service);
    }
}
