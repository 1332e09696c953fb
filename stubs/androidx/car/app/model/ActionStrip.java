// Stand-in for the car app library's ActionStrip and its Builder: a row of actions beside the template.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ActionStrip {
    private final List<Action> actions;

    public ActionStrip(Builder builder) {
        actions = List.copyOf(builder.actions);
    }

    public List<Action> getActions() {
        return actions;
    }

    public static final class Builder {
        public final List<Action> actions = new ArrayList<>();

        public void addAction(Action action) {
            actions.add(Objects.requireNonNull(action));
        }
    }
}
