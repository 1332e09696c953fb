package B;

import app.audio.PttScreen;

/**
 * Listens to the car model while its screen is started: each model change asks the host, through
 * the screen, to draw the screen again. Kind 6 is the only role used.
 */
public final class UpdateListener implements Runnable {
    public final PttScreen screen;

    public UpdateListener(int kind, PttScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        screen.invalidate();
    }
}
