// Stand-in for the car app library's RemoteUtils: makes a named call to the host.
package androidx.car.app.utils;

import androidx.car.app.RemoteCall;

public final class RemoteUtils {
    public static void dispatchCallToHost(String name, RemoteCall call) {
        call.call();
    }
}
