// Stand-in for the car app library's ListTemplate: a titled list of rows.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ListTemplate implements Template {
    public final CarText title;
    public final Action headerAction;
    public final ItemList singleList;

    public ListTemplate(u_2 builder) {
        title = builder.d;
        headerAction = builder.e;
        singleList = builder.b;
    }

    public static List<SectionedItemList> getTruncatedCopy(ArrayList<SectionedItemList> sections) {
        List<SectionedItemList> copy = new ArrayList<>();
        for (SectionedItemList section : sections) {
            copy.add(new SectionedItemList(truncate(section.getItemList(), new v_2())));
        }
        return copy;
    }

    public static ItemList truncate(ItemList list, v_2 rule) {
        List<Row> items = list.getItems();
        return new ItemList(items.subList(0, Math.min(rule.a, items.size())));
    }
}
