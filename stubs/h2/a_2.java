// Stand-in for profileinstaller's DeviceProfileWriter: reports each result to its diagnostics on its executor.
package h2;

import java.io.Serializable;
import java.util.concurrent.Executor;

import app.audio.PostTask;

public final class a_2 {
    public final Object W;
    private final Executor executor;

    public a_2(Executor executor, d_2 diagnostics) {
        this.executor = executor;
        this.W = diagnostics;
    }

    public void b(int code, Serializable data) {
        executor.execute(new PostTask(code, 4, this, data));
    }
}
