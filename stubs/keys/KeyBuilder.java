// Stand-in for the outer object of CameraX's image callback: holds the consumer images go to.
package keys;

public final class KeyBuilder {
    public final Object value;

    public KeyBuilder(Object value) {
        this.value = value;
    }
}
