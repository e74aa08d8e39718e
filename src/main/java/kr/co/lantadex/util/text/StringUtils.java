/*
 * String helpers. They cover random tokens, null and empty handling, splitting and joining through
 * TextUtils, joining two labels with trimming or a slash, digit and space stripping, URI encoding
 * and truncation. remove builds a filtered copy of a collection.
 */
package kr.co.lantadex.util.text;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * The alphabet has 62 characters: 10 digits, then the lower-case letters, then the upper-case
     * letters.
     */
    private static final String DIGITS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String random() {
        return random(32);
    }

    /**
     * Each character is drawn independently from the alphabet with a new java.util.Random. A count
     * of 0 gives an empty string, and a negative count throws NegativeArraySizeException.
     */
    public static String random(int count) {
        Random random = new Random();
        char[] buffer = new char[count];
        for (int index = 0; index < count; index++) {
            buffer[index] = DIGITS.charAt(random.nextInt(DIGITS.length()));
        }
        return new String(buffer);
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static String nullToEmpty(CharSequence text) {
        return (text == null) ? "" : text.toString();
    }

    public static String[] split(String text, String separator) {
        return TextUtils.split(text, separator);
    }

    public static Iterator<String> split(String text, Pattern pattern) {
        return Arrays.asList(TextUtils.split(text, pattern)).iterator();
    }

    public static List<String> splitToList(String text, String separator) {
        // Arrays.asList returns a fixed-size list, so calling add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(TextUtils.split(text, separator));
    }

    public static List<String> splitToList(String text, Pattern pattern) {
        return Arrays.asList(TextUtils.split(text, pattern));
    }

    public static String join(String separator, Iterable<?> iterable) {
        // A null iterable yields "" instead of passing null to TextUtils.join.
        if (iterable == null) return "";
        return TextUtils.join(separator, iterable);
    }

    public static String join(String delimiter, Object[] elements) {
        if (elements != null && elements.length > 0) {
            return TextUtils.join(delimiter, elements);
        }
        return "";
    }

    public static String concat(String name, String corpName) {
        return concat(name, corpName, false);
    }

    /**
     * Both sides are trimmed. For example, ("a ", " b", true) gives "a (b)", ("a", "b", false)
     * gives "a b", and ("", "b", true) gives "(b)". When both sides are empty the result is "".
     */
    public static String concat(String leftString, String rightString, boolean isParentheses) {
        if (isEmpty(leftString)) {
            if (isEmpty(rightString)) {
                return "";
            } else {
                return isParentheses ? "(" + rightString.trim() + ")" : rightString.trim();
            }
        } else {
            if (isEmpty(rightString)) {
                return leftString.trim();
            } else {
                return leftString.trim() + (isParentheses ? (" (" + rightString.trim() + ")") : (" " + rightString.trim()));
            }
        }
    }

    /**
     * Unlike concat, this does not trim: ("x", "y") gives "x / y", and an empty side yields the
     * other side unchanged.
     */
    public static String concatSlash(String leftString, String rightString) {
        if (isEmpty(leftString)) {
            if (isEmpty(rightString)) {
                return "";
            } else {
                return rightString;
            }
        } else {
            if (isEmpty(rightString)) {
                return leftString;
            } else {
                return leftString + " / " + rightString;
            }
        }
    }

    public static ArrayList<String> toList(String str) {
        // Returns a mutable single-element list holding str, even when str is null.
        return new ArrayList<>(Arrays.asList(str));
    }

    /**
     * '1234-5678-9876-5432' 같은 문자열에서 숫자만 추출
     */
    public static String extractDigit(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // A null or empty input gives "". Java's \d matches only ASCII 0 to 9 here, so other digit
        // scripts are removed as well.
        return str.replaceAll("[^\\d]", "");
    }

    public static String removeSpace(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // Only the ASCII space is removed; tabs and newlines stay.
        return str.replaceAll(" ", "");
    }

    public static String encodeUTF8(String str) {
        if (isEmpty(str)) {
            return "";
        }
        // Uri.encode percent-encodes the characters that URIs reserve. A null or empty input gives
        // "".
        return Uri.encode(str);
    }

    public static String ellipsis(String s, int length) {
        // The result can be up to length + 3 characters long because "..." is appended after the
        // cut. A null s throws NullPointerException.
        return (s.length() > length) ? s.substring(0, length) + "..." : s;
    }

    @NonNull
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A new list of the items other than o; the given collection is left as it is.
     */
    public static <T> List<T> remove(Collection<T> items, T o) {
        List<T> list = new ArrayList<>();
        for (T t : items) {
            // Objects.equals lets o be null, which removes the null items.
            if (!Objects.equals(o, t)) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * A new list of the items that objs does not contain.
     */
    public static <T> List<T> remove(Collection<T> items, Collection<T> objs) {
        List<T> list = new ArrayList<>();
        for (T t : items) {
            // Each item costs one objs.contains call, which is linear for lists. Duplicates of a
            // kept item are all kept.
            if (!objs.contains(t)) {
                list.add(t);
            }
        }
        return list;
    }
}
