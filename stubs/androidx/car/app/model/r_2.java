// Stand-in for the car app library's ItemList.Builder.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class r_2 {
    public final List<Row> a = new ArrayList<>();

    public ItemList a() {
        return new ItemList(a);
    }
}
