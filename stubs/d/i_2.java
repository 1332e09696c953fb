// Stand-in for androidx.activity's ActivityResultRegistry: keys by request code, callbacks and pending results by key.
package d;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import f.d_2;

public class i_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final Collection<String> d = new ArrayList<>();
    public final Map<String, d_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    public final void a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return;
        }
        d_2 entry = e.get(key);
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        if (entry != null && entry.a != null && d.remove(key)) {
            entry.a.m(result);
        } else {
            f.remove(key);
            g.put(key, result);
        }
    }
}
