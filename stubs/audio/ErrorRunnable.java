// Stand-in for Media3's audio event dispatch lambda: hands a sink error to the dispatcher's listener.
package audio;

public final class ErrorRunnable implements Runnable {
    private final AudioSinkListenerHolder dispatcher;
    private final Exception error;

    public ErrorRunnable(AudioSinkListenerHolder dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
