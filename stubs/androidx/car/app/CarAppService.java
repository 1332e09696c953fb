// Stand-in for the car app library's CarAppService: the service a car host starts to get the app's session.
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class CarAppService extends Service {
    public abstract Session onCreateSession();

    // The stand-in host calls the service in its own process, without a binder.
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
