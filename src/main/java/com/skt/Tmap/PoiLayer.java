/*
 * Draws a list of PoiItem icons on the map and finds which ones a tap hits. initLayer stores the
 * view and screen metrics that draw and onClickEvent need, so it must run first. Both methods walk
 * POIITem while holding its lock, read each item's noorLat and noorLon text as coordinates, and
 * skip any item whose coordinates fail to parse. setRotate chooses whether icons turn with the map
 * when drawn.
 */
package com.skt.Tmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;

public class PoiLayer implements TMapLayer{
	/**
	 * Shared with callers; draw and onClickEvent both synchronize on this list.
	 */
	public ArrayList<PoiItem> POIITem = new ArrayList<PoiItem>();
	private TMapView mapView = null;
	private DisplayMetrics displayMetrics = null;
	private boolean rotateEnabled = true;
	/**
	 * Reused by every onClickEvent call and returned directly, so a list returned earlier is
	 * cleared and refilled by the next call.
	 */
	private ArrayList<PoiItem> clickedItems = new ArrayList<PoiItem>();

	public void initLayer(TMapView mv)
	{
		mapView = mv;
		displayMetrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)mv.getContext().getSystemService(Context.WINDOW_SERVICE);
		Display dp = wm.getDefaultDisplay();
		dp.getMetrics(displayMetrics);
	}

	public boolean onTouchEvent(PointF point)
	{
		return false;
	}

	public void destroyTMapLayer()
	{

	}

	public void draw(Canvas canvas, RectF mBoundsF, boolean drawInScreenPixels) {

		synchronized(POIITem)
		{
			Bitmap icon = null;
			for(int i=0; i<POIITem.size(); i++)
			{
				// Items without their own icon fall back to the view's default icon.
				icon = POIITem.get(i).getIcon();

				if(icon ==null)
				{
					icon = mapView.getDefaultIcon();
				}

				try{
					if(rotateEnabled)
					{
						// The rotated helpers take latitude first, while getMapXForPoint in the
						// other branch takes longitude first.
						int mDrawX = mapView.getRotatedMapXForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double.parseDouble(POIITem.get(i).noorLon));
						int mDrawY = mapView.getRotatedMapYForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double.parseDouble(POIITem.get(i).noorLon));

						// save and restore confine the rotation and translation to this icon, so
						// the next item starts from an untransformed canvas.
						canvas.save();
						canvas.rotate(-mapView.getRotateData(), mapView.getCenterPointX(), mapView.getCenterPointY());
						// Anchors the icon at its bottom center on the point: a 40x60 icon at
						// (200, 300) is drawn from (180, 240).
						canvas.translate(mDrawX-icon.getWidth()/2, mDrawY-icon.getHeight());
						canvas.drawBitmap(icon,0,0,null);
						canvas.restore();
					}
					else
					{
						int mDrawX = mapView.getMapXForPoint(Double.parseDouble(POIITem.get(i).noorLon), Double.parseDouble(POIITem.get(i).noorLat));
						int mDrawY = mapView.getMapYForPoint(Double.parseDouble(POIITem.get(i).noorLon), Double.parseDouble(POIITem.get(i).noorLat));
						canvas.drawBitmap(icon, mDrawX-icon.getWidth()/2, mDrawY-icon.getHeight(), null);
					}
				}catch(Exception ex){}
			}
		}
	}

	public boolean drawInScreenPixels()
	{
		return false;
	}

	/**
	 * Poi아이템 중 클릭된 부분 검사.
	 *
	 * @param p 좌표
	 */
	public ArrayList<PoiItem> onClickEvent(PointF p)
	{
		clickedItems.clear();
		synchronized(POIITem)
		{
			if (POIITem.size() > 0) {
				// The tap tolerance in pixels scales with screen density, e.g. 15 at density 1 and
				// 30 at density 2; a hit needs both |dx| and |dy| within it.
				float tapRadius = 15 * displayMetrics.density;
				int x = (int) p.x;
				int y = (int) p.y;

				for(int i=0; i<POIITem.size(); i++)
				{
					int mMapX, mMapY;
					// Items whose coordinates cannot be parsed are skipped, as in draw.
					try{
						// Hit-testing uses the rotated screen coordinates, the same ones draw uses
						// when rotation is on.
						mMapX = mapView.getRotatedMapXForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double.parseDouble(POIITem.get(i).noorLon));
						mMapY = mapView.getRotatedMapYForPoint(Double.parseDouble(POIITem.get(i).noorLat), Double.parseDouble(POIITem.get(i).noorLon));
					}catch(Exception ex){
						continue;
					}

					int dx = mMapX - x;
					if( Math.abs(dx) <= tapRadius )
					{
						int dy = mMapY - y;
						if( Math.abs(dy) <= tapRadius)
						{
							// After each hit the tolerance shrinks to that hit's larger offset, so
							// later items are added only if they are at least as close, and
							// earlier hits stay in the list. For example, with tolerance 30 and a
							// tap at (100, 100), an item at (120, 105) hits and sets it to 20, an
							// item at (125, 100) then misses, and an item at (110, 110) hits and
							// sets it to 10.
							tapRadius = Math.max(Math.abs(dx), Math.abs(dy));
							clickedItems.add(POIITem.get(i));
						}
					}
				}
			}
		}
		return clickedItems;
	}

	/**
	 * Poi 회전여부 설정
	 * true: 지도 회전시 POI 틀어짐
	 * false: 지도 회전시 POI 방향유지
	 * @param rotate 회전 여부
	 */
	public void setRotate(boolean rotate)
	{
		// draw reads this flag on every pass, so a change shows on the next redraw.
		this.rotateEnabled = rotate;
	}

	@Override
	public boolean onLongPressEvent(PointF cp) {
		return false;
	}
}
