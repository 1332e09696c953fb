// Stand-in for the car app library's Row and its Builder: a title, lines of text, and an optional click.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class Row {
    public final CarText title;
    public final List<CarText> texts;
    public final OnClickDelegateImpl onClickDelegate;

    Row(CarText title, List<CarText> texts, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.texts = List.copyOf(texts);
        this.onClickDelegate = onClickDelegate;
    }

    public static final class Builder {
        private CarText title;
        private final List<CarText> texts = new ArrayList<>();
        public OnClickDelegateImpl onClickDelegate;

        public void setTitle(String text) {
            title = CarText.create(text);
        }

        public void addText(String text) {
            texts.add(CarText.create(text));
        }

        public Row build() {
            return new Row(title, texts, onClickDelegate);
        }
    }
}
