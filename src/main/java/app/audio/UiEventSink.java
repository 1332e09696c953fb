/*
 * Function set as EventChannel.sink. It takes a command name and argument map and hands them,
 * together with the method channel, to an E4.SendCommandTask run on the activity's UI thread. This
 * lets EventChannel.dispatch be called from any thread.
 */
package app.audio;

import com.bgvtech.pttnow.MainActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import messaging.MethodChannel;

public final class UiEventSink implements Function2 {
    public final MainActivity activity;
    public final MethodChannel nativeChannel;

    public UiEventSink(MainActivity activity, MethodChannel nativeChannel) {
        this.activity = activity;
        this.nativeChannel = nativeChannel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object command, Object arguments) {
        String cmd = (String) command;
        Map args = (Map) arguments;
        Intrinsics.checkNotNullParameter(cmd, "cmd");
        Intrinsics.checkNotNullParameter(args, "args");
        this.activity.runOnUiThread(new E4.SendCommandTask(this.nativeChannel, args, cmd, 3));
        // Returns at once; the command is sent later, when the UI thread runs the task.
        return Unit.INSTANCE;
    }
}
