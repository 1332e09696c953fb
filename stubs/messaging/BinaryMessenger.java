// Stand-in for Flutter's BinaryMessenger: sends messages to the UI side and takes handlers for its messages.
package messaging;

import java.nio.ByteBuffer;

import queues.PttChannelHandler;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, MessageContent handler);

    void setMessageHandler(String channel, MessageContent handler, PttChannelHandler taskQueue);

    PttChannelHandler makeBackgroundTaskQueue(ChannelSpec options);
}
