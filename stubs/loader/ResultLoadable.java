// Stand-in for Media3's ParsingLoadable: a finished load with its task id, source, data type and parsed result.
package loader;

import android.net.Uri;

public class ResultLoadable implements Loadable {
    public static final class DataSource {
        public final Uri lastOpenedUri;

        public DataSource(Uri lastOpenedUri) {
            this.lastOpenedUri = lastOpenedUri;
        }
    }

    public final long loadTaskId;
    public final DataSource dataSource;
    public final int type;
    public final Object result;

    public ResultLoadable(long loadTaskId, Uri uri, int type, Object result) {
        this.loadTaskId = loadTaskId;
        this.dataSource = new DataSource(uri);
        this.type = type;
        this.result = result;
    }
}
