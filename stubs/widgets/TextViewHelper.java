// Stand-in for appcompat's text-classifier helper: kept beside the TextView it serves.
package widgets;

import android.widget.TextView;

public final class TextViewHelper {
    private final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
