/*
 * Draws a translucent, outlined quadrilateral over the camera view and animates it toward the
 * latest four points supplied. setCoordinate records the target. Each draw then moves the shown
 * points halfway toward it and requests another frame, so the shape glides until the target is
 * cleared or PointUtils rejects it.
 */
package kr.co.lantadex.ui.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.SurfaceView;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.validation.PointUtils;

public class CameraLineView extends SurfaceView {

    private int[] coordinates;
    private int[] targetCoordinates;

    private Path path = new Path();
    private Paint fillPaint = new Paint(); // interior, translucent
    private Paint strokePaint = new Paint(); // border

    private BaseActivity activity;

    public CameraLineView(Context context, BaseActivity activity) {
        super(context);
        this.activity = activity;
        fillPaint.setColor(context.getResources().getColor(R.color.secondary100));
        // An alpha of 40 out of 255 replaces the color's own alpha, which makes the fill mostly
        // see-through.
        fillPaint.setAlpha(40);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setStrokeWidth(9);
        strokePaint.setColor(context.getResources().getColor(R.color.secondary100));

        // Needed for onDraw to run, since SurfaceView turns drawing off by default.
        setWillNotDraw(false);

        setVisibility(GONE);
        setClickable(false);
    }

    /**
     * Set coordinates points.
     */
    public void setCoordinate(int[] points) {
        // The first array becomes both the current and the target array, so the shape appears
        // there at once. Later arrays only change the target.
        if (points != null) {
            if (coordinates == null) {
                coordinates = points;
            }

            // NOTE : Validity (isValidPoints) is checked when drawing
            targetCoordinates = points;
        } else {
            coordinates = null;
            targetCoordinates = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLines(canvas);
    }

    protected void drawLines(Canvas canvas) {
        // Clearing and returning without invalidate ends the redraw loop.
        if (!PointUtils.isValidPoints(targetCoordinates)) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }

        // Move halfway towards the target on every frame
        for (int i = 0; i < coordinates.length; i++) {
            // Uses integer division. Example: current 100 and target 200 go 150, 175, 187, 193,
            // 196, 198, 199 and then stay, one pixel from the target.
            coordinates[i] += (targetCoordinates[i] - coordinates[i]) / 2;
        }

        setPath(coordinates);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        invalidate(); // force re-draw
    }

    private void setPath(int[] coords) {
        // coords holds four (x, y) points
        path.reset();

        // Move to 1st
        path.moveTo(coords[0], coords[1]);

        // Line to 2nd
        path.lineTo(coords[2], coords[3]);

        // Line to 3rd
        path.lineTo(coords[4], coords[5]);

        // Line to 4th
        path.lineTo(coords[6], coords[7]);

        // Back to 1st
        path.lineTo(coords[0], coords[1]);
    }
}
