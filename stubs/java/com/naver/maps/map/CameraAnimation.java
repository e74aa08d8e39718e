/*
 * Stand-in for the Naver Maps SDK (not served): how a camera move is animated. The stand-in map
 * does not draw, so every kind moves the camera at once.
 */
package com.naver.maps.map;

public enum CameraAnimation {
    None, Easing
}
