// Stand-in for the car app library's CarColorConstraints: only the listed colours pass.
package T;

import androidx.car.app.model.CarColor;

import java.util.List;

public final class ColorValidators {
    public static final ColorValidators STANDARD = new ColorValidators(List.of(CarColor.RED, CarColor.GREEN));
    private final List<CarColor> allowed;

    private ColorValidators(List<CarColor> allowed) {
        this.allowed = allowed;
    }

    public void validate(CarColor color) {
        if (!allowed.contains(color)) {
            throw new IllegalArgumentException("Car color not allowed: " + color.name);
        }
    }
}
