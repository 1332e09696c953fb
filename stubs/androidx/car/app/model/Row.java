// Stand-in for the car app library's Row: a title, lines of text, and an optional click.
package androidx.car.app.model;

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
}
