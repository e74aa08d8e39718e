/*
 * Holds one POI record as public string fields and derives values from them. getPOIPoint and
 * getDistance parse the noorLat and noorLon text into coordinates, which throws if those fields
 * are null or not numbers. getPOIAddress joins the four address parts into one string.
 */
package com.skt.Tmap;

import android.graphics.Bitmap;

public class PoiItem {
	public String id;
	public String name;
	public String noorLat;
	public String noorLon;
	public String upperAddrName;
	public String middleAddrName;
	public String lowerAddrName;
	public String detailAddrName;
	public String firstNo;
	public String secondNo;
	public String rpFlag;
	public String parkFlag;
	public String distance;
	public String radius;
	public String upperBizName;
	public String middleBizName;
	public String lowerBizName;
	public String detailBizName;
	public String frontLat;
	public String frontLon;
	public String desc;
	public String roadName;
	public String buildingNo1;
	public String buildingNo2;
	public Bitmap Icon;
	public String merchanFlag;
	public String detailInfoFlag;
	public String telNo;
	public String bizCatName=null;
	public String address=null;
	public String zipCode=null;
	public String homepageURL=null;
	public String routeInfo=null;
	public String additionalInfo=null;

	public void setID(String id)
	{
		this.id = id;
	}

	public Bitmap getIcon()
	{
		return this.Icon;
	}

	public String getPOIID()
	{
		return this.id;
	}

	public String getPOIName()
	{
		return this.name;
	}

	public TMapPoint getPOIPoint()
	{
		// Latitude is passed first, matching how noorLat and noorLon are stored.
		return new TMapPoint(Double.parseDouble(noorLat),Double.parseDouble(noorLon));
	}

	public String getPOIAddress()
	{
		// Parts are joined with single spaces, and a null part appears as the text "null".
		return upperAddrName + " "+middleAddrName+" "+lowerAddrName+" "+detailAddrName;
	}

	public String getPOIContent()
	{
		return this.desc;
	}

	public double getDistance(TMapPoint curPoint)
	{
		if(this.distance ==null || this.distance.equals(""))
		{
			this.distance = this.radius;
		}
		// Computes the distance from curPoint again on every call and caches it as text in
		// distance; Double.toString output parses back to the same double.
		this.distance = Double.toString(DistanceUtil.getDistance(curPoint, new TMapPoint(Double.parseDouble(this.noorLat), Double.parseDouble(this.noorLon))) );
		return Double.parseDouble(this.distance);
	}
}
