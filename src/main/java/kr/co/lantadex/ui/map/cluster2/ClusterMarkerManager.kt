/*
 * Groups card items into zoom-dependent clusters and draws one Naver map marker for each group.
 * Items go into a set and a quad tree through addItems, and cluster() then rebuilds every group
 * from the current camera zoom. After that it swaps the old markers for new ones and fills paired
 * lookup maps, so marker clicks can be routed back to an item or cluster. showSingleMarker keeps
 * one separate highlighted marker that clustering does not touch.
 */
package kr.co.lantadex.ui.map.cluster2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.maps.android.geometry.Bounds
import com.google.maps.android.geometry.Point
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.InfoWindow
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import kotlin.math.abs
import kotlin.math.pow
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.map.CardClusterItem
import kr.co.lantadex.ui.map.engine.MapView
import kr.co.lantadex.util.text.StringUtils

class ClusterMarkerManager(
    private val context: Context,
    private val map: NaverMap,
    private val listener: MapView.MapEventListener?,
) {
    /**
     * Rebuilt on each clustering pass; a cluster left with one item or fewer is drawn as an item
     * marker, not a group marker.
     */
    private val clusters = ArrayList<CardCluster>()
    /**
     * These four maps are paired both ways and are cleared and refilled together by cluster() and
     * clear().
     */
    private val cluster2Markers: MutableMap<Marker, CardCluster> = HashMap()
    private val markers2Cluster: MutableMap<CardCluster, Marker> = HashMap()
    private val markers = ArrayList<Marker>()
    private val clusterItem2Markers: MutableMap<CardClusterItem, Marker> = HashMap()
    private val markers2ClusterItem: MutableMap<Marker, CardClusterItem> = HashMap()
    private var lastZoom = 0.0
    private var selectedMarker: Marker? = null
    /**
     * The tree spans 0 to 1 on both axes and is searched with the squares built by toBounds.
     */
    private val quadTree = ClusterQuadTree(0.0, 1.0, 0.0, 1.0)
    /**
     * Insertion order decides which item seeds each cluster during a pass.
     */
    private val items: MutableSet<ClusterItemHolder> = LinkedHashSet()
    /**
     * Only affects markers created later; because cluster(false) skips an unchanged zoom, call
     * cluster(true) to redraw with the new style.
     */
    var isShowCompany = true

    class TextInfoWindowAdapter(
        private val text: String,
        context: Context,
    ) : InfoWindow.DefaultTextAdapter(context) {
        override fun getText(infoWindow: InfoWindow): CharSequence = text
    }

    fun showSingleMarker(
        latLng: LatLng,
        @DrawableRes iconRes: Int,
        text: String?,
    ) {
        // The same position keeps the current marker and its info window; any other position
        // detaches the previous marker first.
        if (selectedMarker?.position == latLng) return
        selectedMarker?.map = null
        selectedMarker = Marker()
        selectedMarker?.let {
            it.position = latLng
            it.icon = OverlayImage.fromResource(iconRes)
            it.map = map
        }
        // With null or blank text the marker is shown without an info window.
        if (text.isNullOrBlank()) {
            return
        }
        val infoWindow = InfoWindow().apply {
            adapter = TextInfoWindowAdapter(text, context)
        }
        selectedMarker?.let {
            infoWindow.open(it)
        }
    }

    fun getClusters(): ArrayList<CardCluster> = clusters

    fun getMarkers(): ArrayList<Marker> = markers

    /**
     * Adds to both the set and the quad tree but draws nothing; call cluster(true) to show the new
     * items.
     */
    fun addItems(items: List<CardClusterItem>) {
        for (item in items) {
            val holder = ClusterItemHolder(item)
            this.items.add(holder)
            quadTree.add(holder)
        }
    }

    private fun createItemMarker(item: CardClusterItem): Marker {
        val marker = Marker()
        marker.position = LatLng(item.latitude, item.longitude)
        val overlayImage = if (isShowCompany) {
            OverlayImage.fromView(createItemView(item))
        } else {
            OverlayImage.fromResource(R.drawable.ic_map_pin)
        }
        marker.icon = overlayImage
        marker.map = map
        // Returns the listener's result, or true when no item is mapped to this marker or there is
        // no listener.
        marker.setOnClickListener { overlay: Overlay ->
            val item = findClusterItemByMarker(marker)
            item?.let { listener?.onClusterItemClick(it) } ?: true
        }
        // Only item markers go into this list; group markers are tracked only in the cluster maps.
        markers.add(marker)
        clusterItem2Markers[item] = marker
        markers2ClusterItem[marker] = item
        return marker
    }

    private fun addClusterMarker(cluster: CardCluster) {
        val marker = Marker()
        marker.position = LatLng(cluster.center.latitude, cluster.center.longitude)
        val overlayImage = if (isShowCompany) {
            OverlayImage.fromView(createClusterView(cluster))
        } else {
            OverlayImage.fromResource(R.drawable.ic_map_pins)
        }
        marker.icon = overlayImage
        marker.map = map
        marker.setOnClickListener { overlay: Overlay ->
            val cluster = findClusterByMarker(marker)
            cluster?.let { listener?.onClusterClick(it.items) } ?: true
        }
        cluster2Markers[marker] = cluster
        markers2Cluster[cluster] = marker
    }

    private fun createItemView(item: CardClusterItem): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cluster_info, null, false)
        val tv = view.findViewById<TextView>(R.id.amu_text)
        tv.text = if (StringUtils.isEmpty(item.card?.company)) item.card?.name else item.card?.company
        val imgMappin = view.findViewById<ImageView>(R.id.img_mappin)
        imgMappin.setImageResource(R.drawable.ic_map_pin)
        return view
    }

    private fun createClusterView(cluster: CardCluster): View {
        val view = LayoutInflater.from(context).inflate(R.layout.view_cluster_info, null, false)
        view.findViewById<TextView>(R.id.amu_text).text = cluster.name
        view.findViewById<ImageView>(R.id.img_mappin).setImageResource(R.drawable.ic_map_pins)
        return view
    }

    /**
     * Passing force rebuilds even when the zoom has not changed, for example after new items or a
     * style change.
     */
    fun cluster(force: Boolean) {
        val zoom = map.cameraPosition.zoom
        if (!force && abs(lastZoom - zoom) < 0.01) {
            return
        }
        lastZoom = zoom
        clusters.clear()
        markers.clear()
        // At zoom 10 this is 100 / 1024 / 1000 ≈ 0.0000977, the side of the search square in the
        // tree's 0-to-1 space; each extra zoom level halves it.
        val metersPerPixel = 100 / 2.0.pow(zoom) / 1000
        val visitedItems = mutableSetOf<ClusterItemHolder>()
        val bestItems = HashMap<ClusterItemHolder, Double>()
        val bestClusters = HashMap<ClusterItemHolder, CardCluster>()
        for (item in items) {
            // Visited items never seed a cluster, but a later seed can still claim them.
            if (visitedItems.contains(item)) continue
            val bounds = toBounds(item.point, metersPerPixel)
            val closeItems = quadTree.search(bounds)
            // Only the item itself was found; its best distance is 0, so only a later seed at the
            // exact same point can take it.
            if (closeItems.size == 1) {
                clusters.add(CardCluster(item.item))
                visitedItems.add(item)
                bestItems[item] = 0.0
                continue
            }
            val cluster = CardCluster(item.item)
            clusters.add(cluster)
            // Every close item, the seed included at distance 0, moves here unless an earlier
            // cluster's seed is strictly closer; on a tie the later seed wins.
            for (closeItem in closeItems) {
                val existBestDistance = bestItems[closeItem]
                val newBestDistance = squaredDistance(closeItem.point, item.point)
                if (existBestDistance != null) {
                    if (existBestDistance < newBestDistance) continue
                    // The earlier cluster can drop to one item or fewer and is then drawn as a
                    // single item marker.
                    bestClusters[closeItem]?.remove(closeItem.item)
                }
                bestItems[closeItem] = newBestDistance
                cluster.add(closeItem.item)
                bestClusters[closeItem] = cluster
            }
            visitedItems.addAll(closeItems)
        }
        // Old markers must be detached before the maps are cleared; otherwise they would stay on
        // the map with no way to reach them.
        cluster2Markers.keys.forEach {
            it.map = null
        }
        markers2ClusterItem.keys.forEach {
            it.map = null
        }
        cluster2Markers.clear()
        markers2Cluster.clear()
        clusterItem2Markers.clear()
        markers2ClusterItem.clear()
        for (cluster in clusters) {
            if (cluster.items.size <= 1) {
                // Single ClusterItem
                createItemMarker(cluster.center)
                continue
            }
            // Multi ClusterItem
            addClusterMarker(cluster)
        }
    }

    /**
     * Builds a square of side `size` centered on the point, in min-x, max-x, min-y, max-y order.
     */
    private fun toBounds(point: Point, size: Double): Bounds {
        val halfSize = size / 2
        return Bounds(
            point.x - halfSize,
            point.x + halfSize,
            point.y - halfSize,
            point.y + halfSize
        )
    }

    /**
     * Only compared against other distances, so the square root is not needed.
     */
    private fun squaredDistance(b1: Point, b2: Point): Double {
        val dx = b1.x - b2.x
        val dy = b1.y - b2.y
        return dx * dx + dy * dy
    }

    fun findClusterItemByMarker(marker: Marker): CardClusterItem? = markers2ClusterItem[marker]

    fun findMarkerByClusterItem(clusterItem: CardClusterItem): Marker? = clusterItem2Markers[clusterItem]

    fun findClusterByMarker(marker: Marker): CardCluster? = cluster2Markers[marker]

    fun findMarkerByCluster(cluster: CardCluster): Marker? = markers2Cluster[cluster]

    /**
     * Also empties the quad tree and item set, so cluster() draws nothing until addItems is called
     * again.
     */
    fun clear() {
        clusters.clear()
        markers2Cluster.clear()
        cluster2Markers.keys.forEach {
            it.map = null
        }
        cluster2Markers.clear()
        markers.clear()
        clusterItem2Markers.clear()
        markers2ClusterItem.keys.forEach {
            it.map = null
        }
        markers2ClusterItem.clear()
        quadTree.clear()
        items.clear()
    }
}
