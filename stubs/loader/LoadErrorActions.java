// Stand-in for Media3's Loader error actions: the one that gives up.
package loader;

import results.LoadResult;

public final class LoadErrorActions {
    public static final LoadResult DONT_RETRY = new LoadResult();
}
