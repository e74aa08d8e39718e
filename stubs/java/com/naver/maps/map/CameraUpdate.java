/*
 * Stand-in for the Naver Maps SDK (not served): a change to the camera, applied by
 * NaverMap.moveCamera to the previous position.
 */
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {
    /** The camera moved because the user dragged or pinched the map. */
    public static final int REASON_GESTURE = -1;
    /** The camera moved because the app asked it to. */
    public static final int REASON_DEVELOPER = 0;

    private final LatLng target;
    private final Double zoom;
    private CameraAnimation animation = CameraAnimation.None;

    private CameraUpdate(LatLng target, Double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraUpdate zoomTo(double zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target, null);
    }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    CameraAnimation getAnimation() {
        return animation;
    }

    CameraPosition applyTo(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
    }
}
