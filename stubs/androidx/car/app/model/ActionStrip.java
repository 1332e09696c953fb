// Stand-in for the car app library's ActionStrip: a row of actions beside the template.
package androidx.car.app.model;

import java.util.List;

public final class ActionStrip {
    private final List<Action> actions;

    public ActionStrip(b_2 builder) {
        actions = List.copyOf(builder.a);
    }

    public List<Action> getActions() {
        return actions;
    }
}
