/*
 * Overlay that holds an image, a center coordinate, two corner coordinates and a list of animation
 * frames. The setters copy coordinates out of points or store bitmap and list references as given.
 * initAnimationIcons releases the bitmaps once they are no longer needed.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class ImageOverlay extends MapOverlay{
	private Bitmap image;
	public double longitude = 0.0;
	public double latitude = 0.0;
	/**
	 * The L_ fields hold the left-top corner set through setLeftTopPoint; the R_ fields hold the
	 * right-bottom corner.
	 */
	public double L_longitude = 0.0;
	public double L_latitude = 0.0;
	public double R_longitude = 0.0;
	public double R_latitude = 0.0;
	private ArrayList<Bitmap> animationIcons = new ArrayList<Bitmap>();
	private int aniDuration = 1000;
	private String id = "";

	private float positionX = 0.0f;
	private float positionY = 0.0f;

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

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setLeftTopPoint(TMapPoint point)
	{
		L_latitude = point.getLatitude();
		L_longitude = point.getLongitude();
	}

	public TMapPoint getLeftTopPoint()
	{
		return new TMapPoint(L_latitude,L_longitude);
	}

	public void setRightBottomPoint(TMapPoint point)
	{
		R_latitude = point.getLatitude();
		R_longitude = point.getLongitude();
	}

	public TMapPoint getRightBottomPoint()
	{
		return new TMapPoint(R_latitude,R_longitude);
	}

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


	/**
	 * Recycles the image and drops the reference to it, then recycles every frame but leaves the
	 * frames in the list, so the list still holds recycled bitmaps that cannot be drawn
	 * afterwards; a null entry throws NullPointerException.
	 */
	public void initAnimationIcons(){
		// The null check lets this method run a second time without touching an image that was
		// already released.
		if(image!=null) {
			image.recycle();
			image = null;
		}
		for(int i=0;i<animationIcons.size();i++){
			Bitmap icon = animationIcons.get(i);
			icon.recycle();
		}
	}
}
