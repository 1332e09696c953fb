// Stand-in for the car app library's Pane.Builder (a rows, b actions).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class I_2 {
    public final List<Row> a = new ArrayList<>();
    public final List<Action> b = new ArrayList<>();
}
