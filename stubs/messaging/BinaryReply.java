// Stand-in for Flutter's BinaryMessenger.BinaryReply: takes the encoded reply to one message (null for none).
package messaging;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void reply(ByteBuffer reply);
}
