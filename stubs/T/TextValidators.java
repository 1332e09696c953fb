// Stand-in for the car app library's CarTextConstraints: a title is one line of text.
package T;

import androidx.car.app.model.CarText;

public final class TextValidators {
    public static final TextValidators TITLE = new TextValidators();
    public static final TextValidators PANE_TITLE = new TextValidators();

    public void validate(CarText text) {
        if (text.toString().indexOf('\n') >= 0) {
            throw new IllegalArgumentException("A title must be one line: " + text);
        }
    }
}
