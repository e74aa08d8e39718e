/*
 * Pairs a map point with a zoom level; the no-argument constructor gives point (0, 0) at zoom 0,
 * and the other constructor keeps the given point reference.
 */
package com.skt.Tmap;

public class MapPosition {
    private TMapPoint point;
    private int zoomLevel;
    
    public MapPosition(){
     point = new TMapPoint(0,0);
     zoomLevel = 0;
    }
    
    public MapPosition(TMapPoint point, int zoomLevel) {
     this.point = point;
     this.zoomLevel = zoomLevel;
    }
    
    public TMapPoint getTMapPoint(){
     return point;
    }
    
    public int getTMapZoomLevel(){
     return zoomLevel;
    }


}
