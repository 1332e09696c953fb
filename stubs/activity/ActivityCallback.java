// Stand-in for a library activity callback interface; CueCodec uses none of its members.
package activity;

public interface ActivityCallback {
}
