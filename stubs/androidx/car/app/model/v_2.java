// Stand-in for the list template's truncation rule: a list keeps at most its first a rows.
package androidx.car.app.model;

public final class v_2 {
    public final int a = 100;
}
