package E4;

import java.util.Map;

import messaging.MethodChannel;

/**
 * Sends one command with its arguments to the UI over the given channel; UiEventSink posts it to the
 * UI thread.
 */
public final class SendCommandTask implements Runnable {
    public final MethodChannel channel;
    public final Map arguments;
    public final String command;

    public SendCommandTask(MethodChannel channel, Map arguments, String command, int kind) {
        this.channel = channel;
        this.arguments = arguments;
        this.command = command;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.channel.invokeMethod(this.command, this.arguments);
    }
}
