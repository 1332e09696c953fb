// Stand-in for Flutter's MethodChannel.Result as handlers receive it; each one is a systemchannels.ResultWrapper.
package messaging;

public interface MethodResult {
}
