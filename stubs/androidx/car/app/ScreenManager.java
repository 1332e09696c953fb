// Stand-in for the car app library's ScreenManager: the session's screen stack; only the top screen is started.
package androidx.car.app;

import androidx.lifecycle.Lifecycle.State;

import java.util.ArrayDeque;

public class ScreenManager {
    private final ArrayDeque<Screen> stack = new ArrayDeque<>();

    public void push(Screen screen) {
        Screen below = stack.peek();
        stack.push(screen);
        if (below != null) {
            below.moveTo(State.CREATED);
        }
        screen.moveTo(State.STARTED);
    }

    // Pops the top screen; the root screen stays.
    public void pop() {
        if (stack.size() > 1) {
            stack.pop().moveTo(State.DESTROYED);
            stack.peek().moveTo(State.STARTED);
        }
    }

    public Screen getTop() {
        return stack.peek();
    }
}
