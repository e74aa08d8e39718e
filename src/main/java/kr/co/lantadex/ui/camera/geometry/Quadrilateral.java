/*
 * Holds four corner points of a detected shape and works out its edge lengths once, in the
 * constructor. Width is the mean of the top and bottom edge lengths, and height is the mean of the
 * left and right edge lengths. Orientation is then decided from these two averages.
 */
package kr.co.lantadex.ui.camera.geometry;

public class Quadrilateral {
    private final Point topLeft;
    private final Point topRight;
    private final Point bottomRight;
    private final Point bottomLeft;

    private final double upperEdgeLength;
    private final double bottomEdgeLength;
    private final double leftEdgeLength;
    private final double rightEdgeLength;
    private final double averageWidth;
    private final double averageHeight;

    public Quadrilateral(int[] quadrilateral) {
        // The array must hold at least eight ints, as x then y for the top-left, top-right,
        // bottom-right and bottom-left corners, in that order.
        this(new Point(quadrilateral[0], quadrilateral[1]), new Point(quadrilateral[2], quadrilateral[3]), new Point(quadrilateral[4], quadrilateral[5]), new Point(quadrilateral[6], quadrilateral[7]));
    }

    public Quadrilateral(Point topLeft, Point topRight, Point bottomRight, Point bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
        // Each edge is the Euclidean distance between its two corners. For example, the points
        // (0,0) and (3,4) give an edge of 5.
        upperEdgeLength = Math.sqrt(Math.pow(topRight.x - topLeft.x, 2.0D) + Math.pow(topRight.y - topLeft.y, 2.0D));
        bottomEdgeLength = Math.sqrt(Math.pow(bottomRight.x - bottomLeft.x, 2.0D) + Math.pow(bottomRight.y - bottomLeft.y, 2.0D));
        leftEdgeLength = Math.sqrt(Math.pow(topLeft.x - bottomLeft.x, 2.0D) + Math.pow(topLeft.y - bottomLeft.y, 2.0D));
        rightEdgeLength = Math.sqrt(Math.pow(topRight.x - bottomRight.x, 2.0D) + Math.pow(topRight.y - bottomRight.y, 2.0D));
        averageWidth = (upperWidth() + bottomWidth()) / 2.0D;
        averageHeight = (leftHeight() + rightHeight()) / 2.0D;
    }

    public double upperWidth() {
        return upperEdgeLength;
    }

    public double bottomWidth() {
        return bottomEdgeLength;
    }

    public double leftHeight() {
        return leftEdgeLength;
    }

    public double rightHeight() {
        return rightEdgeLength;
    }

    public double averageWidth() {
        return averageWidth;
    }

    public double averageHeight() {
        return averageHeight;
    }

    public boolean isPortrait() {
        // The comparison is strict, so a shape whose average height equals its average width
        // counts as landscape. For example, corners (0,0), (100,0), (100,60) and (0,60) give a
        // width of 100 and a height of 60, which is landscape.
        return averageHeight > averageWidth;
    }

    public boolean isLandscape() {
        return !isPortrait();
    }
}
