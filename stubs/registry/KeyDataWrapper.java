// Stand-in for two R8-merged roles: Tink's ProtoKeySerialization (a serialised key) and Firebase's ComponentContainer (sets by key).
package registry;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import component.ClassToken;
import java.util.Map;
import java.util.Set;

public final class KeyDataWrapper {
    public Object typeUrl;
    public Object value;
    public Object outputPrefix;
    public Object idRequirement;
    private Map<ClassToken, Set> sets = Map.of();

    /**
     * Unlike Tink's ProtoKeySerialization, nothing checks that idRequirement is null exactly when
     * the prefix is RAW.
     */
    public KeyDataWrapper(String typeUrl, ByteString value, OutputPrefixType outputPrefix, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    public KeyDataWrapper(Map<ClassToken, Set> sets) {
        this.sets = sets;
    }

    public Set getAll(ClassToken token) {
        return sets.getOrDefault(token, Set.of());
    }
}
