// Stand-in for Media3's DecoderInputBuffer: a buffer of the given size for decoder input.
package b1;

import java.nio.ByteBuffer;

public class f_2 {
    public final ByteBuffer data;

    public f_2(int size) {
        data = ByteBuffer.allocate(size);
    }
}
