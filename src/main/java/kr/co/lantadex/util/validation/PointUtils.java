/*
 * Helpers for quadrilateral corners stored as a flat int array of x,y pairs: toArray builds that
 * layout from Points, isValidPoints rejects null or any negative coordinate, and isPortrait
 * compares edge lengths to decide orientation.
 */
package kr.co.lantadex.util.validation;

import android.graphics.Point;

import java.util.List;

public class PointUtils {

    public static boolean isValidPoints(int[] points) {
        if (points == null) {
            return false;
        }

        for (int point : points) {
            if (point < 0) {
                return false;
            }
        }

        return true;
    }

    public static boolean isPortrait(int[] vertices) {
        if (vertices == null) {
            return false;
        }

        // Needs at least eight values, with the top edge from corner 0 to 1, the bottom from 3 to
        // 2, the left from 0 to 3 and the right from 1 to 2; for (0,0),(10,0),(10,20),(0,20) the
        // widths sum to 20 and the heights to 40, so 40/20 = 2 > 1 gives true.
        double topLength = Math.sqrt(Math.pow(vertices[2] - vertices[0], 2) + Math.pow(vertices[3] - vertices[1], 2));
        double bottomLength = Math.sqrt(Math.pow(vertices[4] - vertices[6], 2) + Math.pow(vertices[5] - vertices[7], 2));
        double height1 = Math.sqrt(Math.pow(vertices[6] - vertices[0], 2) + Math.pow(vertices[7] - vertices[1], 2));
        double height2 = Math.sqrt(Math.pow(vertices[4] - vertices[2], 2) + Math.pow(vertices[5] - vertices[3], 2));

        // These are sums, not averages; the ratio is the same either way.
        double widthAvg = (topLength + bottomLength);
        double heightAvg = (height1 + height2);

        return heightAvg / widthAvg > 1;
    }

    public static int[] toArray(List<Point> pts) {
        int[] vertices = new int[pts.size() * 2];

        for (int i = 0; i < pts.size(); i++) {
            Point pt = pts.get(i);
            vertices[i * 2] = pt.x;
            vertices[i * 2 + 1] = pt.y;
        }

        return vertices;
    }
}
