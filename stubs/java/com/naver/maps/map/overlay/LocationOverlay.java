/*
 * Stand-in for the Naver Maps SDK (not served): the one "you are here" mark of a map.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public class LocationOverlay extends Overlay {
    /** Icon size that follows the image's own size. */
    public static final int SIZE_AUTO = 0;

    private OverlayImage icon;
    private int iconWidth = SIZE_AUTO;
    private int iconHeight = SIZE_AUTO;
    private LatLng position;

    public LocationOverlay() {
        setVisible(false);
    }

    public OverlayImage getIcon() {
        return icon;
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
