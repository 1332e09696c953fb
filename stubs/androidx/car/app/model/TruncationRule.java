// Stand-in for the list template's truncation rule: a list keeps at most its first maxRows rows.
package androidx.car.app.model;

public final class TruncationRule {
    public final int maxRows = 100;
}
