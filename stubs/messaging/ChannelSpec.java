// Stand-in for Flutter's TaskQueueOptions: asks the messenger for a background task queue.
package messaging;

public final class ChannelSpec {
}
