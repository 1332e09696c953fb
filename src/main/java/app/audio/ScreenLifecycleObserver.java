/*
 * Ties the push-to-talk screen's update listener to the screen's visibility. On start, it adds the
 * listener to EventChannel.listeners and sends an "invalidate" call to the host, so a fresh
 * template reflecting current state is requested. On stop, it removes the same listener, so
 * EventChannel updates stop reaching the screen until it starts again.
 */
package app.audio;

import V3.MessageArgs;

import androidx.car.app.AppManager;
import androidx.car.app.RemoteCall;
import androidx.car.app.utils.RemoteUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class ScreenLifecycleObserver implements DefaultLifecycleObserver {
    public final PttScreen screen;

    public ScreenLifecycleObserver(PttScreen pttScreen) {
        this.screen = pttScreen;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        PttScreen pttScreen = this.screen;
        EventChannel.listeners.add(pttScreen.updateListener);
        // Ask the host to redraw the screen once it is visible
        if (pttScreen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppManager appManager = pttScreen.getCarContext().getCarService(AppManager.class);
            RemoteUtils.dispatchCallToHost("invalidate", new RemoteCall(appManager.hostDispatcher, "invalidate", new MessageArgs(4)));
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Removes the exact listener instance added in onStart, keeping the add and remove paired
        // across start/stop cycles.
        EventChannel.listeners.remove(this.screen.updateListener);
    }
}
