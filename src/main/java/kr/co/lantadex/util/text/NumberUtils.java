/*
 * Rounds a value to a given number of decimals by formatting it.
 */
package kr.co.lantadex.util.text;

import java.util.Locale;

public class NumberUtils {
    /**
     * For example, 3.14159 with 2 gives 3.14. A count of zero or less truncates the value through
     * an int cast.
     */
    public static double cutDouble(double doubleValue, int decimalPlaces) {
        return decimalPlaces <= 0
                ? (int) doubleValue
                : Double.parseDouble(String.format(Locale.US, "%." + decimalPlaces + "f", doubleValue));
    }
}
