/*
 * Marker overlay that keeps a map coordinate, a screen position, an icon, a list of animation
 * frames with a duration, and touch and callout state. Every member only stores or returns a
 * value, so placement and drawing are left to the code that reads these fields.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;

public class AnimationMarker extends MapOverlay{
	private Bitmap icon;
	public double longitude = 0.0;
	public double latitude = 0.0;
	/**
	 * Fixed at 15 with no setter, so getRadius always returns 15.
	 */
	private int radius = 15;
	private ArrayList<Bitmap> animationIcons = new ArrayList<Bitmap>();
	private int aniDuration = 1000;
	private String id = "";

	private float positionX = 0.0f;
	private float positionY = 0.0f;

	private boolean markerTouch = false;

	private Rect calloutRect = null;

	public void setID(String id)
	{
		this.id = id;
	}

	public String getID()
	{
		return this.id;
	}

	public void setPosition(float posx, float posy){
		this.positionX = posx;
		this.positionY = posy;
	}

	public float getPositionX(){
		return positionX;
	}

	public float getPositionY(){
		return positionY;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	/**
	 * Copies the latitude and longitude out of the point, so later changes to that point object do
	 * not move the marker.
	 */
	public void setTMapPoint(TMapPoint point)
	{
		latitude = point.getLatitude();
		longitude = point.getLongitude();
	}

	public TMapPoint getTMapPoint()
	{
		// Builds a new TMapPoint from the stored fields on each call, so edits to the returned
		// point do not reach the marker.
		return new TMapPoint(latitude,longitude);
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later additions or removals by the
	 * caller change the frames this marker holds.
	 */
	public void setAnimationIcons(ArrayList<Bitmap> icons){
		this.animationIcons = icons;
	}

	public ArrayList<Bitmap> getAnimationIcons(){
		return this.animationIcons;
	}

	public void setAniDuration(int duration){
		this.aniDuration = duration;
	}

	public int getAniDuration(){
		return this.aniDuration;
	}

	public void startAnimation(){
	}
	
	public int getRadius(){
		return radius;
	}

	public void setMarkerTouch(boolean bTouch){
		this.markerTouch = bTouch;
	}

	public boolean getMarkerTouch(){
		return this.markerTouch;
	}

	public void setCalloutRect(Rect rect){
		this.calloutRect = rect;
	}

	public Rect getCalloutRect(){
		return this.calloutRect;
	}
}
