/*
 * Describes one circle for CircleLayer: an id, a center as latitude and longitude, a radius, fill
 * and outline colors with optional alphas, an outline width and a flag for printing the radius as
 * text. The setters only store values, and CircleLayer reads them again on every draw.
 */
package com.skt.Tmap;

public class Circle {
	private String id = "";
    public double longitude = 0.0;
    public double latitude = 0.0;
    private float radius = 0.0f;
    private int areaColor = 0;
    private int lineColor = 0;
    /**
     * Both alphas start at -1 until set. CircleLayer passes a stored value of 0 or more to
     * Paint.setAlpha; -1 leaves the color's own alpha.
     */
    private int areaAlpha = -1;
    private int lineAlpha = -1;
    private float circleWidth = 0;
    private boolean radiusVisible = false;
    
    public void setID(String id)
    {
     this.id = id;
    }
    
    public String getID()
    {
     return this.id;
    }

    /**
     * Copies both coordinates out of the point, so a null point throws NullPointerException.
     */
    public void setCenterPoint(TMapPoint point)
    {
     this.latitude = point.getLatitude();
     this.longitude = point.getLongitude();
    }
    
    public TMapPoint getCenterPoint()
    {
        return new TMapPoint(latitude,longitude);
       }
    
    
    /**
     * The radius is narrowed to float, so getRadius can return a slightly different double: 0.1
     * comes back as 0.10000000149011612.
     */
    public void setRadius(double radius)
    {
     this.radius = (float)radius;
    }
    
    public double getRadius()
    {
     return this.radius;
    }
    
    public void setAreaColor(int color)
    {
     this.areaColor = color;
    }
    
    public int getAreaColor()
    {
     return this.areaColor;
    }
    
    public void setLineColor(int color)
    {
     this.lineColor = color;
    }
    
    public int getLineColor()
    {
     return this.lineColor;
    }
    
    public void setCircleWidth(float width)
    {
     this.circleWidth = width;
    }
    
    public float getCircleWidth()
    {
     return this.circleWidth;
    }
    
    public void setAreaAlpha(int alpha){
     areaAlpha = alpha;
    }
    
    public int getAreaAlpha() {
     return areaAlpha;
    }
    
    public void setLineAlpha(int alpha){
     lineAlpha = alpha;
    }
    
    public int getLineAlpha() {
     return lineAlpha;
    }
    
    public void setRadiusVisible(boolean rv) {
     radiusVisible = rv;
    }
    
    public boolean getRadiusVisible() {
     return radiusVisible;
    }
}
