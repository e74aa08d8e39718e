/*
 * Clamps value to the range [min, max]: between(0, 10, 12) gives 10, and between(0, 10, -3) gives
 * 0.
 */
package kr.co.lantadex.util;

public class IntClamp {

    public static int between(int min, int max, int value) {
        int result = min;
        if (value > max) {
            result = max;
        } else if (value >= min) {
            result = value;
        }
        return result;
    }
}
