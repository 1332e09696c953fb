// Stand-in for the car app library's OnClickDelegateImpl: carries a host click to the app's listener.
package androidx.car.app.model;

import java.util.Objects;

public final class OnClickDelegateImpl {
    private final OnClickListener listener;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(Objects.requireNonNull(listener));
    }

    public void sendClick() {
        listener.onClick();
    }
}
