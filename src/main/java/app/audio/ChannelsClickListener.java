/*
 * Click handler behind PttScreen's Channels button. It pushes a new ChannelListScreen built from
 * the same car context, so going back returns to the push-to-talk screen.
 */
package app.audio;

import androidx.car.app.ScreenManager;
import androidx.car.app.model.OnClickListener;

public final class ChannelsClickListener implements OnClickListener {
    public final PttScreen screen;

    public ChannelsClickListener(PttScreen pttScreen) {
        this.screen = pttScreen;
    }

    @Override // androidx.car.app.model.OnClickListener
    public final void onClick() {
        PttScreen pttScreen = this.screen;
        ScreenManager screenManager = pttScreen.getCarContext().getCarService(ScreenManager.class);
        screenManager.push(new ChannelListScreen(pttScreen.getCarContext()));
    }
}
