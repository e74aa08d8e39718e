/*
 * Base class for overlays in which every method does nothing. draw forwards to a private no-op, so
 * subclasses change behavior only by overriding the public methods.
 */
package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;

public class MapOverlay {
	public boolean onSingleTapUp(PointF point, TMapView mapView){
		return false;
	}
	public void draw(Canvas canvas, TMapView mapView, boolean shadow) {
		drawContent(canvas, mapView, false, -1);
	}
	/** Draw the overlay's contents */
	private boolean drawContent(Canvas canvas, TMapView tmapView, boolean shadow, long when) {
		// Do nothing
		return false;
	}
	
	public void initAnimationIcons(){
		
	}
}
