package app.audio;

import B.UpdateListener;

import V3.MessageArgs;

import androidx.car.app.AppManager;
import androidx.car.app.v_2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Keeps the screen's update listener registered with PttModel only while the screen is started, so
 * a stopped screen gets no model updates.
 */
public final class ScreenLifecycleObserver implements DefaultLifecycleObserver {
    public final PttScreen screen;

    public ScreenLifecycleObserver(PttScreen pttScreen) {
        this.screen = pttScreen;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        PttScreen pttScreen = this.screen;
        UpdateListener updateListener = pttScreen.updateListener;
        // Added on every start; onStop removes it again, so start and stop must stay paired.
        EventChannel.listeners.add(updateListener);
        // Ask the host to redraw the screen once it is visible
        if (pttScreen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            AppManager appManager = (AppManager) pttScreen.getCarContext().getCarService(AppManager.class);
            MessageArgs args = new MessageArgs(4);
            v_2 dispatcher = appManager.c;
            androidx.car.app.utils.h_2.d("invalidate", new androidx.car.app.t_2(dispatcher, "invalidate", args));
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Undoes the add in onStart; without it PttModel keeps a reference to this screen after it
        // stops.
        UpdateListener updateListener = this.screen.updateListener;
        EventChannel.listeners.remove(updateListener);
    }
}
