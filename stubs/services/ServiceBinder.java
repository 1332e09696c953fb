// Stand-in for a foreground service's binder, handed to its notifier.
package services;

public final class ServiceBinder {
}
