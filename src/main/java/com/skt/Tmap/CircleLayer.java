/*
 * Draws every Circle in mCircles onto the map canvas. initLayer must run first, because it stores
 * the view and creates the paints that draw uses. Each draw pass locks mCircles and walks its keys
 * in insertion order, so later circles paint over earlier ones. For each circle it converts the
 * center to map pixels and the radius to a screen length through the view, then fills it, outlines
 * it and optionally labels it. Both touch callbacks return false.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CircleLayer implements TMapLayer {
    /**
     * Keyed by circle id; because a LinkedHashMap keeps insertion order, that order is the drawing
     * order, and draw synchronizes on this map.
     */
    public Map<String,Circle> mCircles = new LinkedHashMap();
    
    private TMapView mapView = null;
    private DisplayMetrics displayMetrics = null;
    private Paint areaPaint = null;
    private Paint linePaint = null;
    private Paint areaFillPaint = null;
    private Paint textPaint = null;

    public CircleLayer(){
      
    }
    
    public void initLayer(TMapView mv) {
     mapView = mv;
     displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)mv.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display dp = wm.getDefaultDisplay();
        dp.getMetrics(displayMetrics);
        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        areaFillPaint = new Paint();
        areaFillPaint.setColor(Color.RED);
        areaFillPaint.setStyle(Paint.Style.FILL);
        areaFillPaint.setAlpha(100);
        areaFillPaint.setPathEffect(new CornerPathEffect(16));
        
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(20);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTypeface(Typeface.create((String) null, Typeface.BOLD));
    }

    public boolean onTouchEvent(PointF point)
    {
     return false;
    }
    
    public void destroyTMapLayer()
    {
    
    }
    
   public boolean drawInScreenPixels()
   {
    return false;
   }
   
    public void draw(Canvas canvas, RectF mBoundsF, boolean drawInScreenPixels) {
      synchronized(mCircles)
      {
       
       float radius = 0;
       // Keys are copied first, so the loop indexes a snapshot list instead of iterating the map
       // itself.
       ArrayList<String> keys = new ArrayList(mCircles.keySet());
       
       for(int i=0; i<keys.size(); i++)
       {
         // setColor replaces the paint's alpha with the color's own, so a circle whose alpha is -1
         // draws with its color's alpha and not one left over from the previous circle; this is
         // why each alpha override has to come after its setColor.
         areaPaint.setColor(mCircles.get(keys.get(i)).getAreaColor());
         if(mCircles.get(keys.get(i)).getAreaAlpha() >= 0)
         areaPaint.setAlpha(mCircles.get(keys.get(i)).getAreaAlpha());
         linePaint.setColor(mCircles.get(keys.get(i)).getLineColor());
         if(mCircles.get(keys.get(i)).getLineAlpha() >= 0)
         linePaint.setAlpha(mCircles.get(keys.get(i)).getLineAlpha());
         linePaint.setStrokeWidth(mCircles.get(keys.get(i)).getCircleWidth());
         // The center is passed longitude first and latitude second to get its map pixel position.
         int mX = mapView.getMapXForPoint(mCircles.get(keys.get(i)).longitude, mCircles.get(keys.get(i)).latitude);
         int mY = mapView.getMapYForPoint(mCircles.get(keys.get(i)).longitude, mCircles.get(keys.get(i)).latitude);
         radius = (float)mCircles.get(keys.get(i)).getRadius();
         
         // Converts the radius into a screen length using the view's current zoom, center latitude
         // and longitude, tile size and width.
         float rD = mapView.mapUtils.getLengthXMeters(mapView.getZoom(), mapView.getLatitude(), mapView.getLongitude() ,
                 radius, mapView.getTileSize(), mapView.getWidth());

         // The fill is painted first and the stroke on top, so the outline stays visible over the
         // fill.
         canvas.drawCircle(mX, mY, rD, areaPaint);
         canvas.drawCircle(mX, mY, rD, linePaint);
         if(mCircles.get(keys.get(i)).getRadiusVisible())
         {
         // The radius is truncated to int before formatting, so 150.7 is shown as 150.
         String text = DistanceUtil.getFormattedDistance((int)radius);
         // The label starts 70 px left of the circle's right edge and 10 px below the center: for
         // a center at (500, 400) and rD of 120, it starts at (550, 410).
         canvas.drawText(text,mX+rD-70,mY+10,textPaint);
         }
       }
       
      }
       
   }

    public boolean onLongPressEvent(PointF point)
    {
     return false;
    }

	
}
