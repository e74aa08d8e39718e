/*
 * Transforms four-corner quadrilaterals stored as eight ints (x0,y0,…,x3,y3) between coordinate
 * spaces. Even indices are x and odd indices are y. Each axis is scaled by a from/to ratio, and
 * rotate and rotateBack turn the points by 90 degrees in opposite directions. Every method reads
 * exactly eight entries.
 */
package kr.co.lantadex.ui.camera;

public class PointScaler {
    /**
     * x values are scaled by mareaWidth/unionWidth and y values by marginHeight/unionHeight. In
     * the signature, unionHeight comes before unionWidth.
     */
    public static float[] scalePointToFloat(int[] points, float mareaWidth, float marginHeight, float unionHeight, float unionWidth) {
        float[] scaledPoints = new float[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                scaledPoints[i] = scale(points[i], mareaWidth, unionWidth);
            } else {
                scaledPoints[i] = scale(points[i], marginHeight, unionHeight);
            }
        }

        return scaledPoints;
    }

    /**
     * Same mapping as scalePointToFloat. Because scale returns int, both versions give
     * whole-number results.
     */
    public static int[] scalePointToInt(int[] points, float mareaWidth, float marginHeight, float unionHeight, float unionWidth) {
        int[] scaledPoints = new int[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                scaledPoints[i] = scale(points[i], mareaWidth, unionWidth);
            } else {
                scaledPoints[i] = scale(points[i], marginHeight, unionHeight);
            }
        }

        return scaledPoints;
    }

    /**
     * Scales the four corner points and rotates them by 90 degrees.
     */
    public static int[] scaleAndRotate(int[] points, float mareaWidth, float marginHeight, float unionHeight, float unionWidth) {
        int[] rotatedPoints = new int[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                // The new y is the old x scaled by height, and the new x is mareaWidth minus the
                // old y scaled by width. Example with W=100, H=200, unionWidth=50,
                // unionHeight=100: (10,20) becomes (100-40, 20) = (60, 20).
                rotatedPoints[i + 1] = scale(points[i], marginHeight, unionHeight);
            } else {
                rotatedPoints[i - 1] = (int) mareaWidth - scale(points[i], mareaWidth, unionWidth);
            }
        }

        return rotatedPoints;
    }

    /**
     * Rotates the four corner points by 90 degrees.
     */
    public static int[] rotate(int[] points, float marginHeight) {
        int[] rotatedPoints = new int[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                // The new y is the old x, and the new x is marginHeight minus the old y. With
                // marginHeight 100, (10,30) becomes (70,10).
                rotatedPoints[i + 1] = points[i];
            } else {
                rotatedPoints[i - 1] = (int) marginHeight - points[i];
                // Only a result of exactly -1, from a y one past marginHeight, is pulled to 0.
                // Other negative results pass through.
                if (rotatedPoints[i - 1] == -1) {
                    rotatedPoints[i - 1] = 0;
                }
            }
        }

        return rotatedPoints;
    }

    /**
     * Undoes rotate for the same height. With height 100, (70,10) becomes (10, 100-70) = (10,30).
     */
    public static int[] rotateBack(int[] points, float marginHeigth) {
        int[] rotatedPoints = new int[8];

        for (int i = 0; i < 8; i++) {
            if (i % 2 == 0) {
                rotatedPoints[i + 1] = (int) marginHeigth - points[i];
                if (rotatedPoints[i + 1] == -1) {
                    rotatedPoints[i + 1] = 0;
                }
            } else {
                rotatedPoints[i - 1] = points[i];
            }
        }

        return rotatedPoints;
    }

    public static int scale(int point, float from, float to) {
        // Multiplies in float before dividing, then truncates toward zero. For example, scale(50,
        // 200, 100) = 100 and scale(3, 1, 2) = 1.
        return (int) (from * point / to);
    }
}
