// Stand-in for Flutter's sensitive-content channel handler: acts on the view its channel's target holds.
package dispatch;

import android.os.Build;
import android.view.View;

import app.platform.MultiHandler;
import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;
import systemchannels.ResultWrapper;

public final class Dispatch implements MethodCallHandler {
    private final MultiHandler channel;

    public Dispatch(int kind, MultiHandler channel) {
        this.channel = channel;
    }

    // Levels are the view's: 0 auto, 1 sensitive, 2 not sensitive.
    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        View view = (View) channel.target;
        if (view == null) {
            return;
        }
        ResultWrapper reply = (ResultWrapper) result;
        switch (call.method) {
            case "SensitiveContent.setContentSensitivity":
                view.setContentSensitivity((Integer) call.arguments);
                reply.success(null);
                return;
            case "SensitiveContent.getContentSensitivity":
                reply.success(view.getContentSensitivity());
                return;
            case "SensitiveContent.isSupported":
                reply.success(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM);
                return;
            default:
                reply.notImplemented();
        }
    }
}
