// Stand-in for Media3's Loader.LoadErrorAction: what to do after a failed load.
package results;

public final class LoadResult {
}
