package kr.co.lantadex.ui.map.engine.google.cluster.marker;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * A marker the cluster renderer has put on the map, with the position it was placed at. Two
 * entries are the same when they hold the same marker.
 */
public class ClusterMarkerEntry {

    private final Marker marker;
    private final LatLng position;

    public ClusterMarkerEntry(Marker marker) {
        this.marker = marker;
        this.position = marker.getPosition();
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClusterMarkerEntry && marker.equals(((ClusterMarkerEntry) other).marker);
    }

    @Override
    public int hashCode() {
        return marker.hashCode();
    }
}
