// Stand-in for Firebase's LibraryVersion type, used here only as the key of a component set.
package secret;

public final class KeyManagerClass {
}
