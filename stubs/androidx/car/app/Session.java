// Stand-in for the car app library's Session: gives the host the app's first screen.
package androidx.car.app;

import android.content.Intent;

public abstract class Session {
    public CarContext carContext;

    public abstract Screen onCreateScreen(Intent intent);
}
