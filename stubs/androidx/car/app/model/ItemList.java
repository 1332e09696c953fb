// Stand-in for the car app library's ItemList and its Builder: the rows of a list.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    private final List<Row> items;

    ItemList(List<Row> items) {
        this.items = List.copyOf(items);
    }

    // No builder here sets a selection listener, so no list is selectable.
    public Object getOnSelectedDelegate() {
        return null;
    }

    public List<Row> getItems() {
        return items;
    }

    public static final class Builder {
        public final List<Row> items = new ArrayList<>();

        public ItemList build() {
            return new ItemList(items);
        }
    }
}
