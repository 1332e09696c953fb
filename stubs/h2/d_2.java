// Stand-in for profileinstaller's DiagnosticsCallback result method (onResultReceived).
package h2;

import java.io.Serializable;

public interface d_2 {
    void e(int code, Serializable data);
}
