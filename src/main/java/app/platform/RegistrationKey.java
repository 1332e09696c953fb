// The map key MultiHandler(Set) files registrations under.
package app.platform;

public final class RegistrationKey {
}
