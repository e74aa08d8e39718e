/*
 * Stand-in for the Naver Maps SDK (not served): a bubble opened above a marker. Its adapter makes
 * the bubble's view when it opens; the stand-in map keeps the view and draws nothing.
 */
package com.naver.maps.map.overlay;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class InfoWindow extends Overlay {
    public abstract static class Adapter {
        public abstract View getView(InfoWindow infoWindow);
    }

    /** Shows the text that getText returns. */
    public abstract static class DefaultTextAdapter extends Adapter {
        private final Context context;

        public DefaultTextAdapter(Context context) {
            this.context = context;
        }

        public abstract CharSequence getText(InfoWindow infoWindow);

        @Override
        public View getView(InfoWindow infoWindow) {
            TextView view = new TextView(context);
            view.setText(getText(infoWindow));
            return view;
        }
    }

    private Adapter adapter;
    private Marker marker;
    private View view;

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Marker getMarker() {
        return marker;
    }

    public View getView() {
        return view;
    }

    /** Opens on the marker's map; a marker not on a map opens nothing. */
    public void open(Marker marker) {
        if (marker.getMap() == null) return;
        this.marker = marker;
        view = adapter != null ? adapter.getView(this) : null;
        setMap(marker.getMap());
    }

    public void close() {
        marker = null;
        view = null;
        setMap(null);
    }
}
