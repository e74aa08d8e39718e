package kr.co.lantadex.ui.map.cluster;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kr.co.lantadex.ui.map.engine.google.cluster.marker.ClusterMarkerEntry;

/**
 * The library's cluster renderer, which also keeps the markers it has drawn so a map can restyle
 * every marker at once (for example when company names are switched on or off).
 */
public class ClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    private final Set<ClusterMarkerEntry> markers = new HashSet<>();

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected void onClusterItemRendered(T clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        markers.add(new ClusterMarkerEntry(marker));
    }

    @Override
    protected void onClusterRendered(Cluster<T> cluster, Marker marker) {
        super.onClusterRendered(cluster, marker);
        markers.add(new ClusterMarkerEntry(marker));
    }

    /**
     * The markers now on the map. A marker the renderer has since removed maps to neither an item
     * nor a cluster, and is dropped here.
     */
    public Set<ClusterMarkerEntry> getMarkers() {
        Iterator<ClusterMarkerEntry> iterator = markers.iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next().getMarker();
            if (getClusterItem(marker) == null && getCluster(marker) == null) {
                iterator.remove();
            }
        }
        return Collections.unmodifiableSet(new HashSet<>(markers));
    }
}
