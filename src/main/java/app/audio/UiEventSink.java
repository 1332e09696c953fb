package app.audio;

import com.bgvtech.pttnow.MainActivity;

import java.util.Map;

/**
 * Forwards commands to the native channel, always on the UI thread.
 */
public final class UiEventSink implements t6.p_2 {
    public final MainActivity activity;
    public final V5.r_2 nativeChannel;

    public UiEventSink(MainActivity mainActivity, V5.r_2 methodChannel) {
        this.activity = mainActivity;
        this.nativeChannel = methodChannel;
    }

    @Override // t6.p_2
    public final Object g(Object command, Object arguments) {
        String str = (String) command;
        Map map = (Map) arguments;
        boolean running = MainActivity.isRunning;
        u6.h_2.e(str, "cmd");
        u6.h_2.e(map, "args");
        // Only posts the call; it returns before the command is sent.
        this.activity.runOnUiThread(new E4.g_2(this.nativeChannel, map, str, 3));
        return h6.i_2.a;
    }
}
