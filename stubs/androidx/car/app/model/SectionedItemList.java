// Stand-in for the car app library's SectionedItemList: one section of a list template.
package androidx.car.app.model;

public final class SectionedItemList {
    private final ItemList itemList;

    SectionedItemList(ItemList itemList) {
        this.itemList = itemList;
    }

    public ItemList getItemList() {
        return itemList;
    }
}
