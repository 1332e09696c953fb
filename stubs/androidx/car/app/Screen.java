// Stand-in for the car app library's Screen: a page that gives the host templates, with its own lifecycle.
package androidx.car.app;

import androidx.car.app.model.Template;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Screen implements LifecycleOwner {
    private final CarContext carContext;
    private final ScreenLifecycle lifecycle = new ScreenLifecycle();

    protected Screen(CarContext carContext) {
        this.carContext = carContext;
    }

    public final CarContext getCarContext() {
        return carContext;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    public abstract Template onGetTemplate();

    public final void invalidate() {
        if (lifecycle.state.isAtLeast(Lifecycle.State.STARTED)) {
            carContext.getCarService(AppManager.class).invalidate();
        }
    }

    void moveTo(Lifecycle.State next) {
        lifecycle.moveTo(next);
    }

    private final class ScreenLifecycle extends Lifecycle {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
        State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
            // A late observer gets only onStart, whereas androidx replays every missed event.
            if (state.isAtLeast(State.STARTED) && observer instanceof DefaultLifecycleObserver o) {
                o.onStart(Screen.this);
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        // The state is set first, so observers see the new one.
        void moveTo(State next) {
            boolean wasStarted = state.isAtLeast(State.STARTED);
            boolean started = next.isAtLeast(State.STARTED);
            state = next;
            for (LifecycleObserver observer : observers) {
                // Only onStart and onStop are sent, and only to DefaultLifecycleObserver, whereas
                // androidx sends every lifecycle event to any observer kind.
                if (wasStarted != started && observer instanceof DefaultLifecycleObserver o) {
                    if (started) {
                        o.onStart(Screen.this);
                    } else {
                        o.onStop(Screen.this);
                    }
                }
            }
        }
    }
}
