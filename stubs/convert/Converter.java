// Stand-in for a library converter function: one value in, one out.
package convert;

public interface Converter {
    Object apply(Object value);
}
