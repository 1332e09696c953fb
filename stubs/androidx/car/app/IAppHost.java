// Stand-in for the car host's binder interfaces: the app host's invalidate and the constraint host's list limit.
package androidx.car.app;

public interface IAppHost {
    void invalidate();

    int getContentLimit();
}
