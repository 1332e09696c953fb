// Stand-in for the car app library's CarColor: the standard colours used.
package androidx.car.app.model;

public final class CarColor {
    public static final CarColor RED = new CarColor("RED");
    public static final CarColor GREEN = new CarColor("GREEN");
    public final String name;

    private CarColor(String name) {
        this.name = name;
    }
}
