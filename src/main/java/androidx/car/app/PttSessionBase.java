// The app's car session: its first screen is the PTT screen.
package androidx.car.app;

import android.content.Intent;

import app.audio.PttScreen;

public class PttSessionBase extends Session {
    @Override
    public Screen onCreateScreen(Intent intent) {
        return new PttScreen(carContext);
    }
}
