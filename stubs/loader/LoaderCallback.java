// Stand-in for Media3's Loader.Callback: told how each load ended.
package loader;

import java.io.IOException;

import results.LoadResult;

public interface LoaderCallback<T extends Loadable> {
    void onLoadCompleted(T loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(T loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadResult onLoadError(T loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
