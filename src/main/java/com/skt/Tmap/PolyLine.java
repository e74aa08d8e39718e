package com.skt.Tmap;

import android.graphics.DashPathEffect;

import java.util.ArrayList;

/**
 * Data class for storing polyline(line with lines) data.
 */
public class PolyLine {
  /**
   * Points are kept in insertion order. getLinePoint returns this same list, so a caller's changes
   * to it change the drawn line and the distance.
   */
  private ArrayList<TMapPoint> linePoints = new ArrayList<TMapPoint>();

  private String id = "";
  /**
   * Opaque red line (ARGB). The separate alpha of 200 out of 255 replaces its alpha channel when
   * drawn.
   */
  private int	lineColor = 0xFFFF0000;
  private int	lineAlpha = 200;
  private float lineWidth = 7;
  /**
   * Null means a solid stroke, since Paint treats a null path effect as none.
   */
  private DashPathEffect pathEffect = null;

  /**
   * The outline defaults to blue and is wider than the line (10 versus 7). Because the layer draws
   * the outline first, the extra width shows as a border on each side.
   */
  private int	outLineColor = 0xFF0000FF;
  private int	outLineAlpha = 200;
  private float outLineWidth = 10;
  private DashPathEffect outLinePathEffect = null;

  /**
   * Kept apart from the line points. Neither getDistance nor PolyLineLayer reads these.
   */
  private ArrayList<TMapPoint> passPoints = new ArrayList<TMapPoint>();

  /**
   * Sets the ID of the polyline.
   * @param id the ID of the polyline
   */
  public void setID(String id) {
    this.id = id;
  }

  /**
   * Obtains the ID of the polyline.
   * @return the ID of the polyline
   */
  public String getID() {
    return id;
  }

  /**
   * Adds a line point to the polyline.
   * @param point the line point
   */
  public void addLinePoint(TMapPoint point) {
    linePoints.add(point);
  }

  /**
   * Obtains line points that are included in the polyline.
   * @return the line points that are included in the polyline
   */
  public ArrayList<TMapPoint> getLinePoint() {
    return linePoints;
  }

  /**
   * Obtains the total length of the polyline from the line points.
   * @return the total length of the polyline
   */
  public double getDistance() {
    // Sum of consecutive segment lengths, in DistanceUtil's units. Fewer than two points gives 0.
    // For points A, B and C the result is d(A,B) + d(B,C), with no segment back to A.
    double distance = 0;

    if(this.linePoints.size() > 1) {
      for(int i=0; i < this.linePoints.size() - 1; i++){
        distance += DistanceUtil.getDistance(this.linePoints.get(i), this.linePoints.get(i + 1));
      }
    }

    return distance;
  }

  /**
   * Sets the color of the polyline.
   * @param color the color code
   */
  public void setLineColor(int color) {
    this.lineColor = color;
  }

  /**
   * Obtains the color of the polyline.
   * @return the color code
   */
  public int getLineColor() {
    return lineColor;
  }

  /**
   * Sets the width of the polyline.
   * @param width the width
   */
  public void setLineWidth(float width) {
    this.lineWidth = width;
  }

  /**
   * Obtains the width of the polyline.
   * @return the width
   */
  public float getLineWidth() {
    return lineWidth;
  }

  /**
   * Sets the alpha value of the polyline.
   * @param alpha the alpha value
   */
  public void setLineAlpha(int alpha) {
    this.lineAlpha = alpha;
  }

  /**
   * Obtains the alpha value of the polyline.
   * @return the alpha value
   */
  public int getLineAlpha() {
    return lineAlpha;
  }

  /**
   * Sets the path effect of the polyline.
   * @param effect the path effect
   */
  public void setPathEffect(DashPathEffect effect) {
    this.pathEffect = effect;
  }

  /**
   * Obtains the path effect of the polyline.
   * @return the path effect
   */
  public DashPathEffect getPathEffect() {
    return pathEffect;
  }

  /**
   * Sets the outline color of the polyline.
   * @param color the color code
   */
  public void setOutLineColor(int color) {
    this.outLineColor = color;
  }

  /**
   * Obtains the outline color of the polyline.
   * @return the color code
   */
  public int getOutLineColor() {
    return outLineColor;
  }

  /**
   * Sets the outline alpha value of the polyline.
   * @param alpha the alpha value
   */
  public void setOutLineAlpha(int alpha) {
    this.outLineAlpha = alpha;
  }

  /**
   * Obtains the outline alpha value of the polyline.
   * @return the alpha value
   */
  public int getOutLineAlpha() {
    return outLineAlpha;
  }

  /**
   * Sets the width of the outline.
   * @param width the width
   */
  public void setOutLineWidth(float width) {
    this.outLineWidth = width;
  }

  /**
   * Obtains the width of the outline.
   * @return the width
   */
  public float getOutLineWidth() {
    return outLineWidth;
  }

  /**
   * Sets the path effect of the outline.
   * @param effect the path effect
   */
  public void setOutLinePathEffect(DashPathEffect effect) {
    this.outLinePathEffect = effect;
  }

  /**
   * Obtains the path effect of the outline.
   * @return the path effect
   */
  public DashPathEffect getOutLinePathEffect() {
    return outLinePathEffect;
  }

  public void addPassPoint(TMapPoint point) {
    passPoints.add(point);
  }

  public ArrayList<TMapPoint> getPassPoint() {
    return passPoints;
  }
}
