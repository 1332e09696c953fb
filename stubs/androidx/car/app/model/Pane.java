// Stand-in for the car app library's Pane: rows of information and the actions under them.
package androidx.car.app.model;

import java.util.List;

public final class Pane {
    private final List<Row> rows;
    private final List<Action> actions;

    public Pane(I_2 builder) {
        rows = List.copyOf(builder.a);
        actions = List.copyOf(builder.b);
    }

    public List<Row> getRows() {
        return rows;
    }

    public List<Action> getActions() {
        return actions;
    }
}
