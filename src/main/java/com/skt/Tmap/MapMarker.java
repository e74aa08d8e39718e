/*
 * Holds everything about one marker: its id, coordinate, name, icon, visibility state, screen
 * position, callout title, subtitle and images, flags for callouts, auto callout and clustering,
 * and three rectangles. Each method only stores or returns a field, so the values are read and
 * acted on by whatever code draws and hit-tests markers.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class MapMarker {

	/**
	 * Visibility states for setVisible; new markers start as VISIBLE.
	 */
	public static final int GONE = 0;
	public static final int HIDDEN = 1;
	public static final int VISIBLE = 2;

	private String id = "";
	public double longitude = 0.0;
	public double latitude = 0.0;
	private String name = "";
	private Bitmap icon = null;
	private int visible = MapMarker.VISIBLE;

	/**
	 * Screen position, kept apart from the map coordinate; setTMapPoint does not change it.
	 */
	private float positionX = 0.0f;
	private float positionY = 0.0f;

	// callout
	private boolean canShowCallout = false;
	private String calloutTitle = "";
	private String calloutSubTitle ="";
	private Bitmap calloutLeftImage = null;
	private Bitmap calloutRightButtonImage = null;

	// cluster
	private boolean enableClustering = false;

	// auto callout
	private boolean autoCalloutVisible = false;

	/**
	 * The three rectangles start as null and are kept by reference as passed, so later changes to
	 * a Rect by its owner show up here.
	 */
	private Rect rect = null;
	private Rect calloutRect = null;
	private Rect calloutRightRect = null;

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

	public void setID(String id)
	{
		this.id = id;
	}

	public String getID()
	{
		return this.id;
	}

	public Bitmap getIcon()
	{
		return this.icon;
	}

	public void setTMapPoint(TMapPoint point)
	{
		// Copies both coordinates out of the point, so the marker does not follow later changes to
		// that point.
		latitude = point.getLatitude();
		longitude = point.getLongitude();
	}

	public TMapPoint getTMapPoint()
	{
		// Returns a new point on each call, built from the stored latitude and longitude.
		return new TMapPoint(latitude,longitude);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	public void setVisible(int visible)
	{
		// Any int is stored; nothing limits the value to GONE, HIDDEN or VISIBLE.
		this.visible = visible;
	}

	public int getVisible()
	{
		return this.visible;
	}

	public void setIcon(Bitmap d)
	{
		icon = d;
	}

	public void setCalloutTitle(String title){
		this.calloutTitle = title;
	}

	public String getCalloutTitle(){
		return calloutTitle;
	}

	public void setCalloutSubTitle(String title){
		this.calloutSubTitle = title;
	}

	public String getCalloutSubTitle(){
		return calloutSubTitle;
	}

	public void setCanShowCallout(boolean bShow){
		this.canShowCallout = bShow;
	}

	public boolean getCanShowCallout(){
		return this.canShowCallout;
	}

	public void setCalloutLeftImage(Bitmap image){
		calloutLeftImage = image;
	}

	public Bitmap getCalloutLeftImage(){
		return this.calloutLeftImage;
	}

	public void setCalloutRightButtonImage(Bitmap image){		
		this.calloutRightButtonImage = image;
	}

	public Bitmap getCalloutRightButtonImage(){
		return this.calloutRightButtonImage;
	}

	public void setAutoCalloutVisible(boolean bShow){
		this.autoCalloutVisible = bShow;
	}

	public boolean getAutoCalloutVisible(){
		return autoCalloutVisible;
	}

	public void setEnableClustering(boolean bVisible){
		this.enableClustering = bVisible;
	}

	public boolean getEnableClustering(){
		return this.enableClustering;
	}

	public void setRect(Rect rect){
		this.rect = rect;
	}

	public Rect getRect(){
		return this.rect;
	}

	public void setCalloutRect(Rect rect){
		this.calloutRect = rect;
	}

	public Rect getCalloutRect(){
		return this.calloutRect;
	}

	public void setCalloutRightRect(Rect rect){
		this.calloutRightRect = rect;
	}

	public Rect getCalloutRightRect(){
		return this.calloutRightRect;
	}
}
