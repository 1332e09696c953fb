// Stand-in for the car app library's Template: what a screen gives the host to draw.
package androidx.car.app.model;

public interface Template {
}
