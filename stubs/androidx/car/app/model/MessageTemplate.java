// Stand-in for the car app library's MessageTemplate: a titled message.
package androidx.car.app.model;

import java.util.List;

public final class MessageTemplate implements Template {
    public final CarText title;
    public final CarText message;
    public final CarText debugMessage;
    public final Action headerAction;
    public final List<Action> actions;

    public MessageTemplate(x_2 builder) {
        title = builder.a;
        message = builder.b;
        debugMessage = builder.c;
        headerAction = builder.d;
        actions = List.copyOf(builder.e);
    }
}
