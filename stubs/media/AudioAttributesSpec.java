// Stand-in for Media3's AudioAttributes: the content type, flags and usage a player asks for.
package media;

public final class AudioAttributesSpec {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioAttributesSpec(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
