// Stand-in for the car app library's Row.Builder (c title, a add text, e click, b build).
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class N_2 {
    private CarText title;
    private final List<CarText> texts = new ArrayList<>();
    public OnClickDelegateImpl e;

    public void c(String text) {
        title = CarText.create(text);
    }

    public void a(String text) {
        texts.add(CarText.create(text));
    }

    public Row b() {
        return new Row(title, texts, e);
    }
}
