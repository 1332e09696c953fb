/*
 * Turns the push-to-talk screen's button index into an EventChannel event with empty arguments:
 * index 0 sends "talk", and index 1 sends "next".
 */
package app.audio;

import androidx.car.app.model.OnClickListener;

import kotlin.collections.MapsKt;

public final class PttActionListener implements OnClickListener {
    public final int actionIndex;

    public PttActionListener(int actionIndex) {
        this.actionIndex = actionIndex;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        switch (this.actionIndex) {
            case 0:
                EventChannel.dispatch("talk", MapsKt.emptyMap());
                return;
            case 1:
                EventChannel.dispatch("next", MapsKt.emptyMap());
                return;
            // Any other index, including the 2 used by the Prev button, sends "prev".
            default:
                EventChannel.dispatch("prev", MapsKt.emptyMap());
                return;
        }
    }
}
