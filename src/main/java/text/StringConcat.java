/*
 * Joins head, first, middle and second into one string, so ("x", 3, "/", 4) gives x3/4.
 */
package text;

public final class StringConcat {
    public static String concat(String head, int first, String middle, int second) {
        return head + first + middle + second;
    }
}
