// Stand-in for Media3's DecoderInputBuffer: a buffer of the given size for decoder input.
package b1;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public final ByteBuffer data;

    public DecoderInputBuffer(int size) {
        data = ByteBuffer.allocate(size);
    }
}
