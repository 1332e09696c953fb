// Stand-in for Flutter's BinaryMessenger.TaskQueue: runs a channel's message handling off the main thread.
package queues;

public interface PttChannelHandler {
    void dispatch(Runnable task);
}
