/*
 * Contract the view uses for its layers: initLayer hands over the view before draw renders, and
 * both layers here return false from their touch callbacks.
 */
package com.skt.Tmap;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

public interface TMapLayer {
	void initLayer(TMapView mv);

	boolean onTouchEvent(PointF cp);

	boolean onLongPressEvent(PointF cp);

	void destroyTMapLayer();

	void draw(Canvas canvas, RectF mBoundsF, boolean drawInScreenPixels);

	boolean drawInScreenPixels();
}
