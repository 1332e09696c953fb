package app.audio;

import androidx.car.app.model.OnClickListener;

import i6.EmptyMap;

/**
 * Fixed action index to model command: 0 dispatches talk, 1 dispatches next, and every other value
 * dispatches prev.
 */
public final class PttActionListener implements OnClickListener {
    public final int actionIndex;

    public PttActionListener(int i) {
        this.actionIndex = i;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        switch (this.actionIndex) {
            case 0:
                PttModel.dispatch("talk", EmptyMap.INSTANCE);
                return;
            case 1:
                PttModel.dispatch("next", EmptyMap.INSTANCE);
                return;
            default:
                PttModel.dispatch("prev", EmptyMap.INSTANCE);
                return;
        }
    }
}
