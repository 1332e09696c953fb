// Stand-in for Media3's AudioRendererEventListener.EventDispatcher: a listener and the handler it is called on.
package audio;

import android.os.Handler;

public class AudioSinkListenerHolder {
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    public final Handler handler;
    public final Listener listener;

    public AudioSinkListenerHolder(Handler handler, Listener listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
