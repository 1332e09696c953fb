// Stand-in for the car app library's ListTemplate.Builder (a loading, b single list, c sections, d title, e header).
package androidx.car.app.model;

import java.util.ArrayList;

public final class u_2 {
    public boolean a;
    public ItemList b;
    public final ArrayList<SectionedItemList> c = new ArrayList<>();
    public CarText d;
    public Action e;
}
