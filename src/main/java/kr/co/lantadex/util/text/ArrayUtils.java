/*
 * Converts arrays of the four numeric primitives (long, int, double, float) to arrays of their
 * wrapper types and back, element by element. Each result is a new array of the same length, so an
 * empty input gives an empty result.
 */
package kr.co.lantadex.util.text;

public class ArrayUtils {
    /**
     * Each element is autoboxed into a new Long array of equal length. A null array throws
     * NullPointerException when its length is read.
     */
    public static Long[] toWrappers(long[] numbers) {
        final int size = numbers.length;
        Long[] wrappers = new Long[size];
        for (int i = 0; i < size; i++) {
            wrappers[i] = numbers[i];
        }
        return wrappers;
    }

    public static Integer[] toWrappers(int[] numbers) {
        final int size = numbers.length;
        Integer[] wrappers = new Integer[size];
        for (int i = 0; i < size; i++) {
            wrappers[i] = numbers[i];
        }
        return wrappers;
    }

    public static Double[] toWrappers(double[] numbers) {
        final int size = numbers.length;
        Double[] wrappers = new Double[size];
        for (int i = 0; i < size; i++) {
            wrappers[i] = numbers[i];
        }
        return wrappers;
    }

    public static Float[] toWrappers(float[] numbers) {
        final int size = numbers.length;
        Float[] wrappers = new Float[size];
        for (int i = 0; i < size; i++) {
            wrappers[i] = numbers[i];
        }
        return wrappers;
    }

    /**
     * Each element is auto-unboxed. A null element throws NullPointerException, and so does a null
     * array.
     */
    public static long[] toPrimitives(Long[] wrappers) {
        final int size = wrappers.length;
        long[] numbers = new long[size];
        for (int i = 0; i < size; i++) {
            numbers[i] = wrappers[i];
        }
        return numbers;
    }

    /**
     * Same rule as for Long: a null element or a null array throws NullPointerException during
     * unboxing.
     */
    public static int[] toPrimitives(Integer[] wrappers) {
        final int size = wrappers.length;
        int[] numbers = new int[size];
        for (int i = 0; i < size; i++) {
            numbers[i] = wrappers[i];
        }
        return numbers;
    }

    public static double[] toPrimitives(Double[] wrappers) {
        final int size = wrappers.length;
        double[] numbers = new double[size];
        for (int i = 0; i < size; i++) {
            numbers[i] = wrappers[i];
        }
        return numbers;
    }

    public static float[] toPrimitives(Float[] wrappers) {
        final int size = wrappers.length;
        float[] numbers = new float[size];
        for (int i = 0; i < size; i++) {
            numbers[i] = wrappers[i];
        }
        return numbers;
    }
}
