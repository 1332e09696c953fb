// Stand-in for Media3's MediaCodecAudioRenderer: holds the dispatcher of its audio events.
package audio;

public class AudioRenderer {
    public final AudioSinkListenerHolder eventDispatcher;

    public AudioRenderer(AudioSinkListenerHolder eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
