// Stand-in for the outlined string concatenations: a number put into a message text.
package B;

public final class Strings {
    public static String enclose(int number, String before, String after) {
        return before + number + after;
    }

    public static String append(int number, String before) {
        return before + number;
    }
}
