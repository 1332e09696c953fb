// Stand-in for the car app library's remote call: one named host call made through the dispatcher.
package androidx.car.app;

import V3.MessageArgs;

public class RemoteCall {
    private final HostDispatcher dispatcher;
    private final String name;
    private final MessageArgs call;

    public RemoteCall(HostDispatcher dispatcher, String name, MessageArgs call) {
        this.dispatcher = dispatcher;
        this.name = name;
        this.call = call;
    }

    public void call() {
        if (dispatcher.host == null) {
            throw new IllegalStateException("No host bound for " + name);
        }
        call.dispatch(dispatcher.host);
    }
}
