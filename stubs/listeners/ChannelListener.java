// Stand-in for Flutter's EventChannel.StreamHandler: the UI side starts and cancels listening.
package listeners;

import messaging.EventSink;

public interface ChannelListener {
    default void onListen(Object arguments, EventSink events) {
    }

    void onCancel(Object arguments);
}
