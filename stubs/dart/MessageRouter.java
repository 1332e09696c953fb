// Stand-in for Flutter's DartMessenger: the engine end of the channels; what is sent goes to the UI side (uiSide).
package dart;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import messaging.BinaryReply;
import messaging.ChannelSpec;
import messaging.MessageContent;
import queues.PttChannelHandler;

public class MessageRouter {
    private final Map<String, MessageContent> handlers = new ConcurrentHashMap<>();
    private final Map<String, PttChannelHandler> taskQueues = new ConcurrentHashMap<>();
    // Receives every message sent to the UI side, with its channel.
    public volatile BiConsumer<String, ByteBuffer> uiSide = (channel, message) -> { };

    public void setMessageHandler(String channel, MessageContent handler, PttChannelHandler taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
            taskQueues.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (taskQueue != null) {
            taskQueues.put(channel, taskQueue);
        } else {
            taskQueues.remove(channel);
        }
    }

    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        uiSide.accept(channel, message);
        // The UI side of this stand-in answers nothing.
        if (callback != null) {
            callback.reply(null);
        }
    }

    public PttChannelHandler makeBackgroundTaskQueue(ChannelSpec options) {
        return Executors.newSingleThreadExecutor()::execute;
    }

    // A message from the UI side; with no handler for the channel the reply is empty.
    public void handleMessageFromUi(String channel, ByteBuffer message, BinaryReply reply) {
        MessageContent handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        PttChannelHandler taskQueue = taskQueues.get(channel);
        if (taskQueue == null) {
            handler.onMessage(message, reply);
        } else {
            taskQueue.dispatch(() -> handler.onMessage(message, reply));
        }
    }
}
