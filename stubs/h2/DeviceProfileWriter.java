// Stand-in for profileinstaller's DeviceProfileWriter: reports each result to its diagnostics on its executor.
package h2;

import java.io.Serializable;
import java.util.concurrent.Executor;

import app.audio.PostTask;

public final class DeviceProfileWriter {
    public final DiagnosticsCallback diagnostics;
    private final Executor executor;

    public DeviceProfileWriter(Executor executor, DiagnosticsCallback diagnostics) {
        this.executor = executor;
        this.diagnostics = diagnostics;
    }

    public void result(int code, Serializable data) {
        executor.execute(new PostTask(code, 4, this, data));
    }
}
