// Stand-in for the car app library's MessageTemplate.Builder (a title, b message, c debug text, d header, e actions).
package androidx.car.app.model;

import java.util.List;

public final class x_2 {
    public CarText a;
    public CarText b;
    public CarText c;
    public Action d;
    public List<Action> e;
}
