// Stand-in for the car app library's MessageTemplate and its Builder: a titled message.
package androidx.car.app.model;

import java.util.List;

public final class MessageTemplate implements Template {
    public final CarText title;
    public final CarText message;
    public final CarText debugMessage;
    public final Action headerAction;
    public final List<Action> actions;

    public MessageTemplate(Builder builder) {
        title = builder.title;
        message = builder.message;
        debugMessage = builder.debugMessage;
        headerAction = builder.headerAction;
        actions = List.copyOf(builder.actions);
    }

    public static final class Builder {
        public CarText title;
        public CarText message;
        public CarText debugMessage;
        public Action headerAction;
        /**
         * Null until set, and then the copy throws; the library's builder starts empty.
         */
        public List<Action> actions;
    }
}
