package app.audio;

import com.bgvtech.pttnow.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import messaging.MethodChannel;

/**
 * Forwards commands to the native channel, always on the UI thread.
 */
public final class UiEventSink implements Function2 {
    public final MainActivity activity;
    public final MethodChannel nativeChannel;

    public UiEventSink(MainActivity mainActivity, MethodChannel methodChannel) {
        this.activity = mainActivity;
        this.nativeChannel = methodChannel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object command, Object arguments) {
        String str = (String) command;
        Map map = (Map) arguments;
        boolean running = MainActivity.isRunning;
        Intrinsics.checkNotNullParameter(str, "cmd");
        Intrinsics.checkNotNullParameter(map, "args");
        // Only posts the call; it returns before the command is sent.
        this.activity.runOnUiThread(new E4.SendCommandTask(this.nativeChannel, map, str, 3));
        return Unit.INSTANCE;
    }
}
