// Stand-in for Media3's Loader.Loadable: a unit of loading work.
package loader;

public interface Loadable {
}
