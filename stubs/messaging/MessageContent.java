// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler: handles one encoded message from the UI side.
package messaging;

import java.nio.ByteBuffer;

public interface MessageContent {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
