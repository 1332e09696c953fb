// Stand-in for a library callback interface; CueCodec uses none of its members.
package function;

public interface Supplier {
}
