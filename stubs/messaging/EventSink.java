// Stand-in for Flutter's EventChannel.EventSink: sends one event to the UI side.
package messaging;

public interface EventSink {
    void success(Object event);
}
