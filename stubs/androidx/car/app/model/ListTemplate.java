// Stand-in for the car app library's ListTemplate and its Builder: a titled list of rows.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class ListTemplate implements Template {
    public final CarText title;
    public final Action headerAction;
    public final ItemList singleList;

    /**
     * Keeps only the title, header action and single list; the library's ListTemplate also keeps
     * the loading state and sections.
     */
    public ListTemplate(Builder builder) {
        title = builder.title;
        headerAction = builder.headerAction;
        singleList = builder.singleList;
    }

    public static List<SectionedItemList> getTruncatedCopy(ArrayList<SectionedItemList> sections) {
        List<SectionedItemList> copy = new ArrayList<>();
        for (SectionedItemList section : sections) {
            copy.add(new SectionedItemList(truncate(section.getItemList(), new TruncationRule())));
        }
        return copy;
    }

    public static ItemList truncate(ItemList list, TruncationRule rule) {
        List<Row> items = list.getItems();
        return new ItemList(items.subList(0, Math.min(rule.maxRows, items.size())));
    }

    public static final class Builder {
        public boolean isLoading;
        public ItemList singleList;
        public final ArrayList<SectionedItemList> sections = new ArrayList<>();
        public CarText title;
        public Action headerAction;
    }
}
