// Stand-in for the car app library's Action.Builder (a title, b click, c colour, e flags).
package androidx.car.app.model;

public final class a_2 {
    public CarText a;
    public OnClickDelegateImpl b;
    public CarColor c;
    public int e;

    public Action a() {
        return new Action(a, b, c);
    }
}
