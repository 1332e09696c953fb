// Stand-in for Flutter's MethodChannel.Result: the one reply to a method call.
package systemchannels;

import messaging.MethodResult;

public interface ResultWrapper extends MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
