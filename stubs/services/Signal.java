// Stand-in for javax.inject.Provider: gives one instance.
package services;

public interface Signal {
    Object get();
}
