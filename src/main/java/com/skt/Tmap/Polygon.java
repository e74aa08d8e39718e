package com.skt.Tmap;

import java.util.ArrayList;

/**
 * Data class that stores polygon data.
 */
public class Polygon {

  private ArrayList<TMapPoint> polygonPoints = new ArrayList<TMapPoint>();

  private String id = "";
  /**
   * Defaults are color 0, alpha -1 and width 0. The layer passes them to Paint, except an alpha
   * of -1, which leaves the color's own alpha.
   */
  private int	areaColor = 0;
  private int	lineColor = 0;
  private int	areaAlpha = -1;
  private int lineAlpha = -1;
  private float polygonWidth = 0;

  /**
   * Sets the ID of the polygon.
   * @param id the ID of the polygon
   */
  public void setID(String id) {
    this.id = id;
  }

  /**
   * Obtains the ID of the polygon.
   * @return the ID of the polygon.
   */
  public String getID() {
    return id;
  }

  /**
   * Adds a line point to the polygon.
   * @param point the line point
   */
  public void addPolygonPoint(TMapPoint point) {
    polygonPoints.add(point);
  }

  /**
   * Obtains line points that are included in the polygon.
   * @return the line points included in the polygon
   */
  public ArrayList<TMapPoint> getPolygonPoint() {
    // Returns the live list, so edits by the caller change both the drawn shape and the area.
    return polygonPoints;
  }

  /**
   * Sets the color of the polygon area.
   * @param color the color code
   */
  public void setAreaColor(int color) {
    this.areaColor = color;
  }

  /**
   * Obtains the color of the polygon area.
   * @return the color code
   */
  public int getAreaColor() {
    return areaColor;
  }

  /**
   * Sets the border color of the polygon.
   * @param color the color code
   */
  public void setLineColor(int color) {
    this.lineColor = color;
  }

  /**
   * Obtains the border color of the polygon.
   * @return the color code
   */
  public int getLineColor() {
    return lineColor;
  }

  /**
   * Sets the width of the polygon.
   * @param width the width
   */
  public void setPolygonWidth(float width) {
    this.polygonWidth = width;
  }

  /**
   * Obtains the width of the polygon.
   * @return the width
   */
  public float getPolygonWidth() {
    return polygonWidth;
  }

  /**
   * Sets the alpha value of the polygon area.
   * @param alpha the alpha value
   */
  public void setAreaAlpha(int alpha) {
    this.areaAlpha = alpha;
  }

  /**
   * Obtains the alpha value of the polygon area.
   * @return the alpha value
   */
  public int getAreaAlpha() {
    return areaAlpha;
  }

  /**
   * Sets the alpha value of the polygon border.
   * @param alpha the alpha value
   */
  public void setLineAlpha(int alpha) {
    this.lineAlpha = alpha;
  }

  /**
   * Obtains the alpha value of the polygon border.
   * @return the alpha value
   */
  public int getLineAlpha() {
    return lineAlpha;
  }

  /**
   * Obtains the area of the polygon.
   * @return long the area of the polygon
   */
  public long getPolygonArea() {
    return calculateArea(polygonPoints);
  }

  /**
   * Shoelace sum over Katech coordinates, each taken relative to (x0, y0) and cut to whole units
   * before multiplying. x0 and y0 are the smaller coordinates of points size-3 and size-2. With
   * fewer than three points they stay 0.
   */
  long calculateArea(ArrayList<TMapPoint> coordinates) {
    double x0 = 0, y0 = 0;
    for(int i=0; i < coordinates.size() - 2; i++){
      x0 = coordinates.get(i).getKatechLat() < coordinates.get(i+1).getKatechLat() ? coordinates.get(i).getKatechLat() : coordinates.get(i+1).getKatechLat();
      y0 = coordinates.get(i).getKatechLon() < coordinates.get(i+1).getKatechLon() ? coordinates.get(i).getKatechLon() : coordinates.get(i+1).getKatechLon();
    }

    long area = 0;
    for(int i = 0; i < coordinates.size(); i++) {
      // Consecutive pairs are summed, including the closing pair from the last point back to the
      // first. A 10 by 10 square given as five points, with the first point repeated last, sums to 200.
      int j = (i + 1) % coordinates.size();
      area += (long)(int)(coordinates.get(i).getKatechLat()-x0) * (int)(coordinates.get(j).getKatechLon()-y0) - (long)(int)(coordinates.get(j).getKatechLat()-x0) * (int)(coordinates.get(i).getKatechLon()-y0);
    }

    // Integer halving truncates, so an odd sum loses a half (201 becomes 100). The sign depends on
    // winding direction, so it is dropped.
    area = area / 2;
    return area < 0 ? -area : area;
  }

}
