/*
 * Draws every PolyLine held in mPolyLines onto the map canvas. initLayer must run before draw,
 * because it keeps the map view and creates the two stroke paints that draw reuses for every line.
 * While holding the map's lock, draw loads each line's colour, alpha, width and dash effect into
 * those paints, projects its points through the view into an open path, and strokes that path
 * twice. The outline is drawn first and the line on top, so only the outline's margin shows.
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
 * Layer for showing the polyline on the Map.
 */

public class PolyLineLayer implements TMapLayer {

  private TMapView mapView = null;
  private DisplayMetrics metrics = null;

  private Paint linePaint = null;
  private Paint outlinePaint = null;

  /**
   * Keyed by polyline ID. Insertion order is draw order, so later lines paint over earlier ones.
   * Code that changes the map should lock on it as draw does.
   */
  public Map<String, PolyLine> mPolyLines = new LinkedHashMap<String, PolyLine>();

  @Override
  public void initLayer(TMapView mapView) {
    this.mapView = mapView;
    this.metrics = new DisplayMetrics();
    ((WindowManager)this.mapView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(this.metrics);

    linePaint = new Paint();
    linePaint.setStyle(Paint.Style.STROKE);

    outlinePaint = new Paint();
    outlinePaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public void draw(Canvas canvas, RectF rectf, boolean bool) {
    synchronized (mPolyLines) {
      // Looping over a copy of the keys keeps the index stable while the path for each entry is
      // built.
      ArrayList<String> keys = new ArrayList<String>(mPolyLines.keySet());
      for (int idx = 0; idx < keys.size(); idx++) {
        linePaint.setColor(mPolyLines.get(keys.get(idx)).getLineColor());
        linePaint.setAlpha(mPolyLines.get(keys.get(idx)).getLineAlpha());
        linePaint.setStrokeWidth(mPolyLines.get(keys.get(idx)).getLineWidth());
        linePaint.setPathEffect(mPolyLines.get(keys.get(idx)).getPathEffect());

        outlinePaint.setColor(mPolyLines.get(keys.get(idx)).getOutLineColor());
        outlinePaint.setAlpha(mPolyLines.get(keys.get(idx)).getOutLineAlpha());
        outlinePaint.setStrokeWidth(mPolyLines.get(keys.get(idx)).getOutLineWidth());
        outlinePaint.setPathEffect(mPolyLines.get(keys.get(idx)).getOutLinePathEffect());

        Path path = new Path();
        for (int i = 0; i < mPolyLines.get(keys.get(idx)).getLinePoint().size(); i++) {

          // Each point is projected from longitude and latitude into map coordinates and truncated
          // to int.
          int x1 = mapView.getMapXForPoint(mPolyLines.get(keys.get(idx)).getLinePoint().get(i).getLongitude(),
              mPolyLines.get(keys.get(idx)).getLinePoint().get(i).getLatitude());
          int y1 = mapView.getMapYForPoint(mPolyLines.get(keys.get(idx)).getLinePoint().get(i).getLongitude(),
              mPolyLines.get(keys.get(idx)).getLinePoint().get(i).getLatitude());

          // The first point starts the path and each later point extends it. With one point
          // nothing visible is stroked, and with none the path is empty.
          if (i == 0) {
            path.moveTo(x1, y1);
          } else {
            path.lineTo(x1, y1);
          }
        }
        canvas.drawPath(path, outlinePaint);
        canvas.drawPath(path, linePaint);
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
