/*
 * Click handler for one channel row. It sends a "select" event carrying the row's index through
 * EventChannel. It then pops the channel list so the screen beneath shows again.
 */
package app.audio;

import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

import java.util.Collections;
import java.util.Map;

public final class ChannelSelectListener implements OnClickListener {
    public final int index;
    public final ChannelListScreen listScreen;

    public ChannelSelectListener(int index, ChannelListScreen listScreen) {
        this.index = index;
        this.listScreen = listScreen;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        Map args = Collections.singletonMap("index", Integer.valueOf(this.index));
        EventChannel.dispatch("select", args);
        this.listScreen.getCarContext().getCarService(ScreenManager.class).pop();
    }
}
