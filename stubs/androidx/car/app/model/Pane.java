// Stand-in for the car app library's Pane and its Builder: rows of information and the actions under them.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class Pane {
    private final List<Row> rows;
    private final List<Action> actions;

    public Pane(Builder builder) {
        rows = List.copyOf(builder.rows);
        actions = List.copyOf(builder.actions);
    }

    public List<Row> getRows() {
        return rows;
    }

    public List<Action> getActions() {
        return actions;
    }

    public static final class Builder {
        public final List<Row> rows = new ArrayList<>();
        public final List<Action> actions = new ArrayList<>();
    }
}
