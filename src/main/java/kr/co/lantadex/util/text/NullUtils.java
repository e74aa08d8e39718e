/*
 * Replaces a null wrapper with the primitive default (0, 0.0 or false) and returns any other value
 * unboxed.
 */
package kr.co.lantadex.util.text;

public class NullUtils {
    public static int nullToZero(Integer input) {
        return input == null ? 0 : input;
    }
    public static long nullToZero(Long input) {
        return input == null ? 0 : input;
    }
    public static double nullToZero(Double input) {
        return input == null ? 0.0 : input;
    }
    public static boolean nullToFalse(Boolean input) {
        return input == null ? false : input;
    }
}
