/*
 * Fills and outlines each Polygon held in mPolygons on the map canvas. initLayer must run before
 * draw, because it creates the fill and stroke paints that every polygon shares. While holding the
 * map's lock, draw copies the keys and sets the paints from each polygon's colours, optional
 * alphas and width. It then projects the points into a path closed back to the first point and
 * paints fill, then stroke, so the border lies over the area.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Layer for showing the polygon on the Map.
 */

public class PolygonLayer implements TMapLayer {

  private TMapView mapView = null;
  private DisplayMetrics metrics = null;
  private Paint fillPaint = null;
  private Paint strokePaint = null;

  /**
   * Keyed by polygon ID. Insertion order is draw order, so later polygons cover earlier ones. Code
   * that changes the map should lock on it as draw does.
   */
  public Map<String, Polygon> mPolygons = new LinkedHashMap<String, Polygon>();

  @Override
  public void initLayer(TMapView mapView) {
    this.mapView = mapView;
    this.metrics = new DisplayMetrics();
    ((WindowManager)this.mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(this.metrics);

    fillPaint = new Paint();
    fillPaint.setStyle(Paint.Style.FILL);
    strokePaint = new Paint();
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void draw(Canvas canvas, RectF rectf, boolean bool) {
    synchronized (mPolygons) {
      // Looping over a copy of the keys keeps the index stable for the whole pass.
      ArrayList<String> keys = new ArrayList<String>(mPolygons.keySet());
      for (int idx = 0; idx < keys.size(); idx++) {
        // Color before alpha because setColor also replaces alpha. The polygon's own alpha is
        // applied afterward, unless it is still the unset -1.
        fillPaint.setColor(mPolygons.get(keys.get(idx)).getAreaColor());
        if (mPolygons.get(keys.get(idx)).getAreaAlpha() >= 0)
        fillPaint.setAlpha(mPolygons.get(keys.get(idx)).getAreaAlpha());
        strokePaint.setColor(mPolygons.get(keys.get(idx)).getLineColor());
        if (mPolygons.get(keys.get(idx)).getLineAlpha() >= 0)
        strokePaint.setAlpha(mPolygons.get(keys.get(idx)).getLineAlpha());
        // The default width is 0, which Android strokes as a one-pixel hairline whatever the
        // canvas scale.
        strokePaint.setStrokeWidth(mPolygons.get(keys.get(idx)).getPolygonWidth());

        Path path = new Path();
        for (int i = 0; i < mPolygons.get(keys.get(idx)).getPolygonPoint().size(); i++) {



          // Points are projected from longitude and latitude. For three points A, B and C, the
          // path is moveTo A, lineTo B, lineTo C, and then the closing lineTo A added below.
          if (i == 0) {

            path.moveTo(mapView.getMapXForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLatitude()),
                mapView.getMapYForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLatitude()));

          } else {

            path.lineTo(mapView.getMapXForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLatitude()),
                mapView.getMapYForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(i).getLatitude()));
          }
        }
        // Returns to point 0 so the stroke also draws the closing edge. A polygon with no points
        // yet has no closing edge, so it is skipped here.
        if (!mPolygons.get(keys.get(idx)).getPolygonPoint().isEmpty()) {
          // The closing edge is added explicitly because the stroke paint would otherwise leave
          // the last side open.
          path.lineTo(mapView.getMapXForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(0).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(0).getLatitude()),
              mapView.getMapYForPoint(mPolygons.get(keys.get(idx)).getPolygonPoint().get(0).getLongitude(), mPolygons.get(keys.get(idx)).getPolygonPoint().get(0).getLatitude()));
        }

        // Fill goes first so the stroke is not covered. A path with fewer than three points
        // encloses no area, so only the stroke can show.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
      }
    }
  }

  @Override
  public void destroyTMapLayer() {}

  @Override
  public boolean drawInScreenPixels() {
    return false;
  }

  @Override
  public boolean onTouchEvent(PointF pos) {
    return false;
  }

  @Override
  public boolean onLongPressEvent(PointF pos) {
    return false;
  }
}
