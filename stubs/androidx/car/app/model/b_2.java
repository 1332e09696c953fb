// Stand-in for the car app library's ActionStrip.Builder.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class b_2 {
    public final List<Action> a = new ArrayList<>();

    public void a(Action action) {
        a.add(Objects.requireNonNull(action));
    }
}
