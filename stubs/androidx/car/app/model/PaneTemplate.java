// Stand-in for the car app library's PaneTemplate and its Builder: a titled pane with an action strip.
package androidx.car.app.model;

public final class PaneTemplate implements Template {
    public final CarText title;
    public final Pane pane;
    public final Action headerAction;
    public final ActionStrip actionStrip;

    public PaneTemplate(Builder builder) {
        title = builder.title;
        pane = builder.pane;
        headerAction = builder.headerAction;
        actionStrip = builder.actionStrip;
    }

    public static final class Builder {
        public CarText title;
        public Pane pane;
        public Action headerAction;
        public ActionStrip actionStrip;
    }
}
