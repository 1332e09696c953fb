// Stand-in for the car app library's ItemList: the rows of a list.
package androidx.car.app.model;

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
}
