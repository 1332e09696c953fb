// Stand-in for the car app library's RemoteUtils: makes a named call to the host.
package androidx.car.app.utils;

import androidx.car.app.t_2;

public final class h_2 {
    public static void d(String name, t_2 call) {
        call.call();
    }
}
