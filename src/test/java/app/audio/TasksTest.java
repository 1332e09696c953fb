/*
 * Runs PostTask and BackgroundTask directly and checks their effects. The first test routes
 * activity results by request code: a launched key with a callback gets its result once, a key
 * without one keeps the result as pending, and a send failure arrives as a result. The second
 * waits for the profile-install result to be logged.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Instrumentation;
import android.content.IntentSender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void activityResultsDispatchedOnceOrKept() {
        d.ActivityResultRegistry registry = new d.ActivityResultRegistry();
        List<Object> got = new ArrayList<>();
        // Code 7 maps to the key "pick", which has a callback and counts as launched.
        registry.rcToKey.put(7, "pick");
        registry.keyToCallback.put("pick", new f.CallbackAndContract(got::add));
        registry.launchedKeys.add("pick");
        new PostTask(7, 2, registry, new G4.SynchronousResult("x")).run();
        new PostTask(7, 2, registry, new G4.SynchronousResult("again")).run();
        new PostTask(8, 2, registry, new G4.SynchronousResult("unknown")).run();
        // Only the first result reached the callback; the repeat for 7 and the result for unmapped
        // code 8 were dropped.
        assertEquals(List.of("x"), got);
        registry.rcToKey.put(9, "later");
        // A key with no callback keeps its result: the new value goes to parsedPendingResults and
        // the older raw entry is removed.
        registry.pendingResults.put("later", "old");
        new PostTask(9, 2, registry, new G4.SynchronousResult("w")).run();
        assertEquals("w", registry.parsedPendingResults.get("later"));
        assertFalse(registry.pendingResults.containsKey("later"));
        registry.launchedKeys.add("pick");
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // Kind 3 delivers a send failure as a result with code 0 and the exception in its data
        // under the contract's extra key.
        new PostTask(7, 3, registry, failure).run();
        Instrumentation.ActivityResult result = (Instrumentation.ActivityResult) got.get(1);
        assertEquals(0, result.getResultCode());
        assertSame(failure, result.getResultData().getSerializableExtra(
                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    @Test
    public void profileInstallReportsMissingBaselineProfile() throws Exception {
        new BackgroundTask(RuntimeEnvironment.getApplication(), 1).run();
        // The log entry comes later, so the test polls for up to five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (ShadowLog.getLogsForTag("ProfileInstaller").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("result 6 null", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
    }
}
