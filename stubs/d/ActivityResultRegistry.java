// Stand-in for androidx.activity's ActivityResultRegistry: keys by request code, callbacks and pending results by key.
package d;

import android.app.Instrumentation;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import f.CallbackAndContract;

public class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Collection<String> launchedKeys = new ArrayList<>();
    public final Map<String, CallbackAndContract> keyToCallback = new HashMap<>();
    public final Map<String, Object> parsedPendingResults = new HashMap<>();
    public final Map<String, Object> pendingResults = new HashMap<>();

    public final void dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return;
        }
        CallbackAndContract entry = keyToCallback.get(key);
        Instrumentation.ActivityResult result = new Instrumentation.ActivityResult(resultCode, data);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            // Hands the raw result on, where the library first parses it with the entry's
            // contract.
            entry.callback.onActivityResult(result);
        } else {
            parsedPendingResults.remove(key);
            pendingResults.put(key, result);
        }
    }
}
