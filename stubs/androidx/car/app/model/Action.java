// Stand-in for the car app library's Action and its Builder: a titled button; APP_ICON and BACK are standard ones the host handles.
package androidx.car.app.model;

public final class Action {
    public static final Action APP_ICON = new Action(null, null, null);
    public static final Action BACK = new Action(CarText.create("Back"), null, null);
    public final CarText title;
    public final OnClickDelegateImpl onClickDelegate;
    public final CarColor color;

    Action(CarText title, OnClickDelegateImpl onClickDelegate, CarColor color) {
        this.title = title;
        this.onClickDelegate = onClickDelegate;
        this.color = color;
    }

    public static final class Builder {
        public CarText title;
        public OnClickDelegateImpl onClickDelegate;
        public CarColor backgroundColor;
        public int flags;

        public Action build() {
            return new Action(title, onClickDelegate, backgroundColor);
        }
    }
}
