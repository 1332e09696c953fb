// One registered value, collected by MultiHandler(Set) under its own key.
package app.platform;

public final class Registration {
    public final Object key;
    public final Object value;

    public Registration(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
