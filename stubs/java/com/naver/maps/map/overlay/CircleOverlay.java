/*
 * Stand-in for the Naver Maps SDK (not served): a circle of a radius in metres around a centre.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

/**
 * Only stores centre, radius and colours; unlike the SDK, which renders the circle, nothing here
 * draws it.
 */
public class CircleOverlay extends Overlay {
    private LatLng center;
    private double radius;
    private int color;
    private int outlineColor;
    private int outlineWidth;

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public int getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
    }
}
