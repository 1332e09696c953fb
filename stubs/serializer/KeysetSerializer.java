// Stand-in for a Tink keyset serialiser: writes the keyset as a cleartext binary Keyset proto.
package serializer;

import com.google.crypto.tink.BinaryKeysetWriter;
import com.google.crypto.tink.CleartextKeysetHandle;
import com.google.crypto.tink.KeysetHandle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class KeysetSerializer {
    public void write(KeysetHandle handle, ByteArrayOutputStream out) throws IOException {
        CleartextKeysetHandle.write(handle, BinaryKeysetWriter.withOutputStream(out));
    }
}
