// Stand-in for Flutter's DartExecutor: a BinaryMessenger that hands every call on to the engine's messenger.
package dart;

import java.nio.ByteBuffer;

import messaging.BinaryMessenger;
import messaging.BinaryReply;
import messaging.ChannelSpec;
import messaging.MessageContent;
import queues.PttChannelHandler;

/**
 * Only forwards messages; it cannot run Dart entrypoints as Flutter's DartExecutor does.
 */
public final class BinaryMessengerHolder implements BinaryMessenger {
    private final BinaryMessenger messenger;

    public BinaryMessengerHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        messenger.send(channel, message);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        messenger.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, MessageContent handler) {
        messenger.setMessageHandler(channel, handler);
    }

    @Override
    public void setMessageHandler(String channel, MessageContent handler, PttChannelHandler taskQueue) {
        messenger.setMessageHandler(channel, handler, taskQueue);
    }

    @Override
    public PttChannelHandler makeBackgroundTaskQueue(ChannelSpec options) {
        return messenger.makeBackgroundTaskQueue(options);
    }
}
