// Stand-in for the car app library's RowListConstraints: what the rows of a list or a pane may hold.
package T;

import androidx.car.app.model.Row;

import java.util.List;

public final class RowLimits {
    public static final RowLimits LIST = new RowLimits(0, true, true);
    public static final RowLimits PANE = new RowLimits(2, false, false);
    public final int maxActions;
    public final boolean allowSelectable;
    private final boolean allowClick;

    private RowLimits(int maxActions, boolean allowSelectable, boolean allowClick) {
        this.maxActions = maxActions;
        this.allowSelectable = allowSelectable;
        this.allowClick = allowClick;
    }

    /**
     * Only text lines and clicks are checked; maxActions and allowSelectable go unchecked, unlike
     * the library.
     */
    public void validate(List<?> rows) {
        for (Object item : rows) {
            Row row = (Row) item;
            if (row.texts.size() > 2) {
                throw new IllegalArgumentException("A row may have at most 2 lines of text");
            }
            if (row.onClickDelegate != null && !allowClick) {
                throw new IllegalArgumentException("Clickable rows are not allowed here");
            }
        }
    }
}
