// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package messaging;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
