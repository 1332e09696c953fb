// Stand-in for the car app library's PaneTemplate: a titled pane with an action strip.
package androidx.car.app.model;

public final class PaneTemplate implements Template {
    public final CarText title;
    public final Pane pane;
    public final Action headerAction;
    public final ActionStrip actionStrip;

    public PaneTemplate(J_2 builder) {
        title = builder.a;
        pane = builder.b;
        headerAction = builder.c;
        actionStrip = builder.d;
    }
}
