// One registered value, collected by MultiHandler(Set) under RegistrationKey.
package app.platform;

public final class Registration {
    public final Object value;

    public Registration(Object value) {
        this.value = value;
    }
}
