// Stand-in for the car app library's PaneTemplate.Builder (a title, b pane, c header, d action strip).
package androidx.car.app.model;

public final class J_2 {
    public CarText a;
    public Pane b;
    public Action c;
    public ActionStrip d;
}
