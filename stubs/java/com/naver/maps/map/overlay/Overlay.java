/*
 * Stand-in for the Naver Maps SDK (not served): something placed on a NaverMap. Setting the map
 * adds it to that map's overlays and null removes it; the stand-in map draws nothing.
 */
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    public interface OnClickListener {
        /** Returns true when the click is consumed. */
        boolean onClick(Overlay overlay);
    }

    private NaverMap map;
    private boolean visible = true;
    private int zIndex;
    private OnClickListener onClickListener;

    public NaverMap getMap() {
        return map;
    }

    public void setMap(NaverMap map) {
        if (this.map == map) return;
        if (this.map != null) this.map.detach(this);
        this.map = map;
        if (map != null) map.attach(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    /** Hands a tap to the click listener; false when there is none. */
    public boolean performClick() {
        return onClickListener != null && onClickListener.onClick(this);
    }
}
