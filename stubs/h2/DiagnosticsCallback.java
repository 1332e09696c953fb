// Stand-in for profileinstaller's DiagnosticsCallback: told each result of a profile write.
package h2;

import java.io.Serializable;

public interface DiagnosticsCallback {
    void onResultReceived(int code, Serializable data);
}
