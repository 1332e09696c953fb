package com.bgvtech.pttnow;

import androidx.car.app.CarAppService;
import androidx.car.app.Session;

import app.audio.PttCarSession;

/**
 * The car app service that car hosts start; each session shows the PTT screen.
 */
public final class PttCarAppService extends CarAppService {
    @Override
    public Session onCreateSession() {
        return new PttCarSession();
    }
}
