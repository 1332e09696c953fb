// Stand-in for Flutter's ProcessTextChannel.ProcessTextMethodHandler: the host's text-processing activities.
package processtext;

import java.util.HashMap;

import systemchannels.ResultWrapper;

public interface TextProcessor {
    HashMap queryTextActions();

    void processTextAction(String id, String text, boolean readOnly, ResultWrapper result);
}
