/*
 * Lets the user adjust a four-corner crop box over the camera image by dragging either a corner or
 * an edge midpoint. CameraCropView handles touches and the allowed area, while the nested
 * CropOverlay holds the shared corner and midpoint lists, derives one list from the other, and
 * draws them. initialize must run before any other call, because it creates the overlay that every
 * other method writes into. show then attaches the overlay and starts listening for touches, and
 * hide detaches it. getCropPoints returns the corners relative to the current top-left bound,
 * which is the reverse of the coords form of createRegion.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.validation.PointUtils;

public class CameraCropView extends FrameLayout implements View.OnTouchListener {

    private CropOverlay mOverlay;

    /*
     * Touch
     */
    private Point mCenter;
    /**
     * True when the grabbed midpoint lies on the right or left edge, so a drag moves it along x
     * only. It is recomputed for every center tested in ACTION_DOWN and only matters once mCenter
     * is set.
     */
    private boolean mHorizontal;
    /**
     * The grabbed corner object itself, so setting it moves the overlay's vertex directly. It is
     * null when a midpoint or nothing was grabbed.
     */
    private Point mVertex;
    /**
     * Set when ACTION_DOWN lands within touchTolerance of a corner or midpoint, and cleared on
     * ACTION_UP or ACTION_CANCEL. Move events are ignored while it is false.
     */
    private boolean mTouch;

    private Context mContext;
    /**
     * Width passed to initialize; resetMax uses it to inset the horizontal bounds by margin on
     * each side.
     */
    private int mViewWidth;
    /**
     * Half the side, in pixels, of the square hit box around each corner and midpoint.
     */
    int touchTolerance;
    int margin;
    int bottomMenuHeight;

    public CameraCropView(Context context) {
        this(context, null);
    }

    public CameraCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        touchTolerance = context.getResources().getDimensionPixelSize(R.dimen.x_fit);
        margin = context.getResources().getDimensionPixelSize(R.dimen.small);
        bottomMenuHeight = context.getResources().getDimensionPixelSize(R.dimen.crop_bottom_menu_height);
    }

    /**
     * Each call replaces the overlay, so points held by an earlier overlay are dropped and a later
     * show attaches the new one.
     */
    public void initialize(int width) {
        mOverlay = new CropOverlay(mContext);
        mViewWidth = width;
        resetMax();
    }

    /**
     * removeAllViews runs first so that repeated show calls never stack a second copy of the
     * overlay.
     */
    public void show() {
        removeAllViews();
        addView(mOverlay);
        setVisibility(VISIBLE);
        setOnTouchListener(this);
    }

    public void hide() {
        removeAllViews();
        setVisibility(GONE);
        setOnTouchListener(null);
    }

    /**
     * A zero screenHeight falls back to the device screen height. The bottom bound then sits
     * bottomMenuHeight above it, so the box cannot be dragged under the bottom menu.
     */
    public void createRegion(int w, int h, int screenHeight) {
        createRegion(0, (screenHeight == 0 ? DeviceInfo.getScreenHeight() : screenHeight) - bottomMenuHeight, w, h);
    }

    /**
     * Insets the allowed area by w from the left and right screen edges and by h from the top and
     * bottom, then puts the box on that whole area, clockwise from the top-right corner. Example:
     * screen width 1080, w 40, top 0, h 60 and bottom 1800 give left 40, right 1040, top 60 and
     * bottom 1740.
     */
    public void createRegion(int top, int bottom, int w, int h) {
        setBounds(w, DeviceInfo.getScreenWidth() - w, top + h, bottom - h);

        mOverlay.vertices.get(0).set(mOverlay.maxRight, mOverlay.maxTop);
        mOverlay.vertices.get(1).set(mOverlay.maxRight, mOverlay.maxBottom);
        mOverlay.vertices.get(2).set(mOverlay.maxLeft, mOverlay.maxBottom);
        mOverlay.vertices.get(3).set(mOverlay.maxLeft, mOverlay.maxTop);
        mOverlay.redraw(false);
    }

    /**
     * Reads coords as four x, y pairs relative to the image and shifts them by left and top into
     * view coordinates. maxLeft and maxTop are set to the same left and top, so getCropPoints
     * returns the original values.
     */
    public void createRegion(int[] coords, int left, int top, int height) {
        if (PointUtils.isValidPoints(coords)) {
            // A zero height falls back to the device screen height.
            int bottom = height == 0 ? DeviceInfo.getScreenHeight() : height;

            setBounds(left, DeviceInfo.getScreenWidth() - left, top, bottom - top - bottomMenuHeight);

            mOverlay.vertices.get(0).set(coords[0] + left, coords[1] + top);
            mOverlay.vertices.get(1).set(coords[2] + left, coords[3] + top);
            mOverlay.vertices.get(2).set(coords[4] + left, coords[5] + top);
            mOverlay.vertices.get(3).set(coords[6] + left, coords[7] + top);
        } else {
            int statusBarHeight = DeviceInfo.getStatusBarHeight();
            mOverlay.vertices.get(0).set(mOverlay.maxRight, mOverlay.maxTop + statusBarHeight);
            mOverlay.vertices.get(1).set(mOverlay.maxRight, mOverlay.maxBottom - statusBarHeight);
            mOverlay.vertices.get(2).set(mOverlay.maxLeft, mOverlay.maxBottom - statusBarHeight);
            mOverlay.vertices.get(3).set(mOverlay.maxLeft, mOverlay.maxTop + statusBarHeight);
        }

        mOverlay.redraw(false);
    }

    /**
     * Horizontal bounds are inset by margin within the width from initialize, and vertical bounds
     * cover the whole screen height.
     */
    public void resetMax() {
        setVerticalBounds(0, DeviceInfo.getScreenHeight());
    }

    private void setVerticalBounds(int top, int bottom) {
        mOverlay.maxLeft = margin;
        mOverlay.maxRight = mViewWidth - margin;
        mOverlay.maxTop = top;
        mOverlay.maxBottom = bottom;
    }

    private void setBounds(int left, int right, int top, int bottom) {
        mOverlay.maxLeft = left;
        mOverlay.maxRight = right;
        mOverlay.maxTop = top;
        mOverlay.maxBottom = bottom;
    }

    /**
     * Absolute view coordinates of the corners, in vertex order. Use getCropPoints for values
     * relative to the bounds.
     */
    public int[] getVertexPoints() {
        return PointUtils.toArray(mOverlay.vertices);
    }

    /**
     * Normalized points(Actual crop coordinates)
     */
    public int[] getCropPoints() {
        // Example: vertex (130, 250) with maxLeft 30 and maxTop 50 becomes (100, 200). New Points
        // are built, so the overlay's vertices stay untouched.
        List<Point> points = new ArrayList<>();
        for (int i = 0, length = mOverlay.vertices.size(); i < length; i++) {
            Point p = mOverlay.vertices.get(i);
            points.add(new Point(p.x - mOverlay.maxLeft, p.y - mOverlay.maxTop));
        }

        return PointUtils.toArray(points);
    }

    /**
     * ACTION_DOWN returns true so the view keeps receiving that gesture's move and up events.
     * Corners are tested before midpoints, so a touch near both grabs the corner.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                float downx = event.getX();
                float downy = event.getY();

                for (int i = 0, length = mOverlay.vertices.size(); i < length; i++) {
                    Point p = mOverlay.vertices.get(i);
                    // The hit area is a square of side 2 × touchTolerance centered on the point,
                    // with all four sides inclusive.
                    if (downx <= p.x + touchTolerance && downx >= p.x - touchTolerance &&
                            downy <= p.y + touchTolerance && downy >= p.y - touchTolerance) {
                        mTouch = true;
                        mVertex = p;
                        break;
                    }
                }

                if (!mTouch) {
                    for (int i = 0, length = mOverlay.centers.size(); i < length; i++) {
                        Point p = mOverlay.centers.get(i);
                        // Centers 0 and 2 lie on the right and left edges (vertex 0 to 1 and
                        // vertex 2 to 3), so they move sideways. Centers 1 and 3 lie on the bottom
                        // and top edges and move up and down.
                        mHorizontal = i % 2 == 0;
                        if (downx <= p.x + touchTolerance && downx >= p.x - touchTolerance &&
                                downy <= p.y + touchTolerance && downy >= p.y - touchTolerance) {
                            mTouch = true;
                            mCenter = p;
                            break;
                        }
                    }
                }

                return true;

            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();

                if (!mTouch) {
                    return true;
                }

                // Clamps the finger position into the allowed area before it is stored, so no
                // corner or edge can be dragged outside the bounds.
                if (x < mOverlay.maxLeft) {
                    x = mOverlay.maxLeft;
                }
                if (x > mOverlay.maxRight) {
                    x = mOverlay.maxRight;
                }

                if (y < mOverlay.maxTop) {
                    y = mOverlay.maxTop;
                }

                if (y > mOverlay.maxBottom) {
                    y = mOverlay.maxBottom;
                }

                if (mVertex != null) {
                    mVertex.set((int) x, (int) y);

                    // Passing false recomputes the midpoints from the moved corner.
                    mOverlay.redraw(false);
                }

                if (mCenter != null) {
                    if (!mHorizontal) {
                        // Only the coordinate across the edge changes. redraw(true) then shifts
                        // both corners of that edge by the same amount.
                        mCenter.set(mCenter.x, (int) y);
                    } else {
                        mCenter.set((int) x, mCenter.y);
                    }

                    mOverlay.redraw(true);
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing all three fields makes the next gesture start from a fresh hit test.
                mTouch = false;
                mVertex = null;
                mCenter = null;
                break;
        }

        return false;
    }

    /**
     * Holds the points shared with CameraCropView and draws each corner and midpoint as a filled
     * circle of size radius, joined by a closed outline.
     */
    static class CropOverlay extends View {

        /*
         * Corner points of the crop box, and the midpoints of the edges
         * from vertices[i] to vertices[i + 1].
         */
        private List<Point> vertices;
        /**
         * Always has four entries; entry i is the midpoint of vertices i and (i + 1) mod 4.
         */
        private List<Point> centers;
        private Paint vPaint;
        private Paint hPaint;
        int radius;

        /**
         * Allowed area for the box in view pixels. CameraCropView writes these values, and
         * makeVertex uses them to clamp edge drags.
         */
        public int maxTop, maxBottom, maxLeft, maxRight;

        public CropOverlay(Context context) {
            super(context);

            radius = context.getResources().getDimensionPixelSize(R.dimen.half_medium);
            vertices = new ArrayList<>();
            centers = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                vertices.add(new Point());
                centers.add(new Point());
            }

            vPaint = new Paint();
            vPaint.setColor(ContextCompat.getColor(context, R.color.primary200));
            vPaint.setAntiAlias(true);

            hPaint = new Paint();
            hPaint.setColor(ContextCompat.getColor(context, R.color.primary200));
            hPaint.setAntiAlias(true);
            hPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.half_small));
        }

        /**
         * Draws circles for the four corners and four midpoints, then an edge from each corner to
         * the next, with the last edge closing back to the first corner.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < vertices.size(); i++) {
                canvas.drawCircle(vertices.get(i).x, vertices.get(i).y, radius, vPaint);
            }

            for (int i = 0; i < centers.size(); i++) {
                canvas.drawCircle(centers.get(i).x, centers.get(i).y, radius, vPaint);
            }

            // draw lines
            int count = vertices.size();
            for (int i = 0; i < count; i++) {
                Point p0 = vertices.get(i);
                Point p1 = (i == count - 1)? vertices.get(0):vertices.get(i+1);
                canvas.drawLine(p0.x, p0.y, p1.x, p1.y, hPaint);
            }
        }

        /**
         * Make center point
         */
        public void makeCenter() {
            // Integer division rounds down for positive coordinates. Example: vertices (900, 100)
            // and (900, 701) give the center (900, 400).
            for (int i = 0; i < centers.size(); i++) {
                int next = (i + 1) % 4;
                centers.get(i).set(
                        (vertices.get(i).x + vertices.get(next).x) / 2,
                        (vertices.get(i).y + vertices.get(next).y) / 2);
            }
        }

        /**
         * Make vertex from center point
         */
        public void makeVertex() {
            // Each edge moves by the gap between its stored center and the midpoint of its current
            // corners, and a center that still matches its midpoint gives an offset of zero.
            // Example: corners (900, 100) and (900, 700) with the center dragged to (800, 400)
            // give xM 900 and an offset of -100, so both corners move to x 800. The centers are
            // rebuilt afterwards so they reflect any clamping.
            int left, right, top, bottom;
            for (int i = 0; i < centers.size(); i++) {
                int next = (i + 1) % 4;

                Point center = centers.get(i);
                Point p1 = vertices.get(i);
                Point p2 = vertices.get(next);

                // Odd edges (vertex 1 to 2, and 3 to 0) run horizontally and move in y. Even edges
                // move in x.
                if (i % 2 == 1) {
                    int yM = (p1.y + p2.y) / 2;

                    top = p1.y + (center.y - yM); // + offset
                    bottom = p2.y + (center.y - yM);

                    // Each end is clamped on its own, so pushing past a bound can leave the two
                    // corners at different values.
                    top = top < maxTop ? maxTop : top;
                    bottom = bottom < maxTop ? maxTop : bottom;
                    top = top > maxBottom ? maxBottom : top;
                    bottom = bottom > maxBottom ? maxBottom : bottom;

                    p1.set(p1.x, top);
                    p2.set(p2.x, bottom);
                } else {
                    int xM = (p1.x + p2.x) / 2;

                    left = p1.x + (center.x - xM); // + offset
                    right = p2.x + (center.x - xM);

                    left = left < maxLeft ? maxLeft: left;
                    right = right < maxLeft ? maxLeft: right;
                    left = left > maxRight ? maxRight: left;
                    right = right > maxRight ? maxRight: right;

                    p1.set(left, p1.y);
                    p2.set(right, p2.y);
                }
            }

            makeCenter();
        }

        /**
         * True means a midpoint was dragged, so the corners follow the centers. False means the
         * corners are the source and the centers are recomputed. invalidate then schedules onDraw.
         */
        public void redraw(boolean horizontal) {
            if (!horizontal) {
                makeCenter();
            } else {
                makeVertex();
            }

            invalidate();
        }
    }

}
