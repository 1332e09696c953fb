// Stand-in for the holder of Tink's keyset serialiser.
package keyset;

import serializer.KeysetSerializer;

public final class ProtoSerialization {
    public static final KeysetSerializer serializer = new KeysetSerializer();
}
