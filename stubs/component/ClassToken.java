// Stand-in for Firebase's Qualified.unqualified(Class): a component key, equal for equal classes.
package component;

public record ClassToken(Class<?> type) {
    public static ClassToken of(Class<?> type) {
        return new ClassToken(type);
    }
}
