// Stand-in for a library result type that a converter passes through by cast.
package result;

public class Result {
}
