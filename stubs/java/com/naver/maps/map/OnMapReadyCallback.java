/*
 * Stand-in for the Naver Maps SDK (not served): told once the map of a MapFragment can be used.
 */
package com.naver.maps.map;

public interface OnMapReadyCallback {
    void onMapReady(NaverMap naverMap);
}
