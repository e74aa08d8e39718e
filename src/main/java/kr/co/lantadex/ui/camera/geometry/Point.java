/*
 * Immutable integer pixel coordinate. Its fields are package-private so that Quadrilateral can
 * read them directly.
 */
package kr.co.lantadex.ui.camera.geometry;

public class Point {
    final int x;
    final int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
