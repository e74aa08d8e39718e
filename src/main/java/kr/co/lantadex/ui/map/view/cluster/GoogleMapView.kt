/*
 * Implements MapView on Google Maps, grouping card items with the maps-utils ClusterManager and
 * drawing them through CardClusterRenderer. getMapFragment requests the map asynchronously, and
 * onMapReady then initialises map, clusterManager and renderer, routes map and cluster callbacks
 * to the registered MapEventListener, and reports readiness; calls that touch those lateinit
 * fields earlier throw. The showCompany flag selects one of two marker styles:
 * IconGenerator-labelled pins naming a card's company or name, or plain pin images. selectedMarker
 * remembers the last labelled selection so resetCluster can restore it.
 */
package kr.co.lantadex.ui.map.view.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.ui.IconGenerator
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.map.CardClusterItem
import kr.co.lantadex.ui.map.MapZoomDistance
import kr.co.lantadex.ui.map.engine.MapLatLng
import kr.co.lantadex.ui.map.engine.MapView
import kr.co.lantadex.ui.map.cluster.CardClusterRenderer
import kr.co.lantadex.ui.map.engine.google.cluster.marker.ClusterMarkerEntry
import kr.co.lantadex.util.text.StringUtils

class GoogleMapView(val context: Context) : OnMapReadyCallback, MapView {

    /**
     * Set only in onMapReady; the same GoogleMap is shared with clusterManager and renderer.
     */
    private lateinit var map: GoogleMap
    private lateinit var clusterManager: ClusterManager<CardClusterItem>
    private lateinit var renderer: CardClusterRenderer

    private var eventListener: MapView.MapEventListener? = null

    /**
     * Cached so that repeat calls move the existing marker and circle instead of adding new ones;
     * showSingleMarker nulls both after map.clear().
     */
    private var myLocationMarker: Marker? = null
    private var circle: Circle? = null

    /**
     * One generator is reused for every label bitmap; setInfoWindowContent replaces its content
     * view before each makeIcon call.
     */
    private val iconGenerator: IconGenerator = IconGenerator(context)
    /**
     * Holds the last marker drawn as selected by setItemInfoIcon; resetCluster reads it, and
     * clearClickedMarker, redrawWithCompany and redrawWithoutCompany clear it.
     */
    private var selectedMarker: Marker? = null

    private var showCompany = true

    override fun getMapFragment(): Fragment {
        // getMapAsync calls onMapReady on this object once the fragment's map is available.
        return SupportMapFragment().apply {
            getMapAsync(this@GoogleMapView)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        clusterManager = ClusterManager(context, map)
        renderer = CardClusterRenderer(context, map, clusterManager)
        // Each emission of the renderer's onCluster stream is forwarded as
        // onBeforeClusterRendered; errors are only printed.
        renderer.onCluster().subscribe({ v: Void? -> notifyBeforeClusterRendered(v) },
                { e -> this.logError(e) })
        clusterManager.setRenderer(renderer)
        clusterManager.setOnClusterClickListener { cluster -> this@GoogleMapView.handleClusterClick(cluster) }
        clusterManager.setOnClusterItemClickListener { item -> this@GoogleMapView.handleClusterItemClick(item) }

        /**
         * grant access to get marker's event.
         */
        map.setOnInfoWindowClickListener(clusterManager)
        map.setInfoWindowAdapter(clusterManager.markerManager)
        // Marker clicks reach ClusterManager, which dispatches them to the cluster or cluster item
        // listeners set above.
        map.setOnMarkerClickListener(clusterManager)

        /**
         * let the cluster manager handle camera idle events
         */
        map.setOnCameraIdleListener(clusterManager)
        // ClusterManager handles camera-idle so it can recluster, which leaves only camera
        // movement itself to be reported to the listener here.
        map.setOnCameraMoveListener { this@GoogleMapView.notifyCameraMove() }


        map.setOnMapClickListener { latLng -> this@GoogleMapView.handleMapClick(latLng) }

        map.uiSettings.isTiltGesturesEnabled = false

        // This is reported last, after every field is initialised, so the listener can call any
        // MapView method in response.
        eventListener?.onMapReady()
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun notifyBeforeClusterRendered(v: Void?) {
        eventListener?.onBeforeClusterRendered()
    }

    private fun handleClusterClick(cluster: Cluster<CardClusterItem>): Boolean {
        // Without a listener, false leaves the click unhandled, so the map's default marker
        // behaviour applies.
        return eventListener?.onClusterClick(cluster.items) ?: false
    }

    private fun handleClusterItemClick(item: CardClusterItem): Boolean {
        return eventListener?.onClusterItemClick(item) ?: false
    }

    private fun notifyCameraMove() {
        eventListener?.onCameraMove()
    }

    private fun handleMapClick(latLng: LatLng) {
        eventListener?.onMapClick()
    }

    override fun moveCamera(latLng: MapLatLng, zoom: Double) {
        // Jumps without animation; the Double zoom is narrowed to the Float the Google API takes.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.convertToGoogle(), zoom.toFloat()))
    }

    override fun setCamera(latLng: MapLatLng, zoom: Double) {
        moveCamera(latLng, zoom)
    }

    override fun addCircle(latLng: MapLatLng, radius: Double) {
        // When a circle already exists only its center moves; the radius argument is applied at
        // creation and changed afterwards through setCircleRadius.
        if (circle != null) {
            circle!!.center = latLng.convertToGoogle()
        } else {
            // Stroke and fill share one RGB colour; the fill alpha 0x1a (26 of 255) makes the fill
            // about 10% opaque.
            val circleOptions = CircleOptions()
                    .center(latLng.convertToGoogle())
                    .radius(radius)
                    .strokeWidth(context.resources.getDimensionPixelOffset(R.dimen.border_thickness).toFloat())
                    .strokeColor(Color.rgb(0xef, 0x5d, 0x60))
                    .fillColor(Color.argb(0x1a, 0xef, 0x5d, 0x60))

            circle = map.addCircle(circleOptions)
        }
    }

    override fun addMyLocationMarker(latLng: MapLatLng) {
        if (myLocationMarker != null) {
            myLocationMarker!!.position = latLng.convertToGoogle()
            myLocationMarker!!.isVisible = true
        } else {
            // A zIndex of -1 draws the location marker beneath markers left at the default zIndex
            // 0.
            myLocationMarker = map.addMarker(
                    MarkerOptions()
                            .position(latLng.convertToGoogle())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_mylocation))
                            .zIndex((-1.0).toFloat())
            )
        }
    }

    override fun showSingleMarker(latLng: MapLatLng, iconResId: Int, title: String?) {
        // map.clear() removes every marker and shape on the map, so the cached references are
        // dropped and later calls add fresh objects instead of changing removed ones.
        map.clear()
        circle = null
        myLocationMarker = null
        val item = map.addMarker(
                MarkerOptions()
                        .position(latLng.convertToGoogle())
                        .icon(BitmapDescriptorFactory.fromResource(iconResId))
                        .title(title)
        )
        item?.showInfoWindow()
    }

    override fun setCircleRadius(radius: Double) {
        // Does nothing until addCircle has created a circle.
        circle?.radius = radius
    }

    override fun addClusterItems(items: List<CardClusterItem>) {
        clusterManager.addItems(items)
        // cluster() recomputes the groups and redraws them; clearClusterItems leaves this call to
        // the caller, so its removals appear on the next cluster() run.
        clusterManager.cluster()
    }

    override fun clearClusterItems() {
        clusterManager.clearItems()
    }

    override fun setEventListener(listener: MapView.MapEventListener) {
        this.eventListener = listener
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        // Only scroll and zoom change here; tilt stays off from onMapReady.
        map.uiSettings.run {
            isScrollGesturesEnabled = enabled
            isZoomGesturesEnabled = enabled
        }
    }

    override fun getCameraPosition(): MapLatLng {
        // Returns the point at the centre of the current camera view.
        return map.cameraPosition.target.convertToRmbr()
    }

    override fun setShowCompany(show: Boolean) {
        showCompany = show
        // The renderer gets the same flag, so this class and the renderer choose icons by one
        // mode.
        renderer.setShowCompany(show)
    }

    override fun drawCluster(item: CardClusterItem, isSelected: Boolean) {
        // The icon style follows the current mode; only in company mode does a selected item also
        // become selectedMarker.
        if (showCompany) {
            updateItemWithCompany(item, isSelected)
        } else {
            updateItemWithoutCompany(item, isSelected)
        }
    }

    private fun updateItemWithCompany(item: CardClusterItem, isSelected: Boolean) {
        setItemInfoIcon(item, getMarkerForItem(item), isSelected)
    }

    private fun updateItemWithoutCompany(item: CardClusterItem, isSelected: Boolean) {
        setMarkerIcon(getMarkerForItem(item), isSelected)
    }

    private fun setItemInfoIcon(item: CardClusterItem, marker: Marker, selected: Boolean) {
        val inflater = LayoutInflater.from(context)
        val infoView = inflater.inflate(R.layout.view_cluster_info, null, false)
        val imgMapPin = infoView.findViewById<View>(R.id.img_mappin) as ImageView

        val iconImgId: Int
        iconImgId = if (selected) R.drawable.ic_map_pin_select else R.drawable.ic_map_pin

        // The label prefers the company and falls back to the card name: an empty company with
        // name "X" gives "X", and a null card gives null.
        val info: String? = if (StringUtils.isEmpty(item.card?.company)) item.card?.name else item.card?.company

        imgMapPin.setImageDrawable(ContextCompat.getDrawable(context, iconImgId))
        // The inflated view, with its pin image already set, must become the generator's content
        // before the bitmap is made, because makeIcon renders whichever view is current.
        setInfoWindowContent(infoView)

        val icon = BitmapDescriptorFactory.fromBitmap(createInfoBitmap(info))
        marker.setIcon(icon)
        // Only a selection is recorded; drawing the same marker unselected leaves selectedMarker
        // unchanged.
        if (selected) {
            selectedMarker = marker
        }
    }

    private fun setMarkerIcon(marker: Marker?, selected: Boolean) {
        if (marker != null && marker.isVisible) {
            val icon = BitmapDescriptorFactory.fromResource(if (selected) R.drawable.ic_map_pin_select else R.drawable.ic_map_pin)
            marker.setIcon(icon)
        }
    }

    private fun setClusterInfoIcon(cluster: Cluster<CardClusterItem>, marker: Marker) {
        val inflater = LayoutInflater.from(context)
        val infoView = inflater.inflate(R.layout.view_cluster_info, null, false)
        val imgMapPin = infoView.findViewById<View>(R.id.img_mappin) as ImageView

        var title: String? = ""
        // The first item with a non-empty company names the cluster; if none has one, the first
        // item's card name is used.
        for (item in cluster.items) {
            if (!StringUtils.isEmpty(item.card?.company)) {
                title = item.card?.company
                break
            }
        }
        if (StringUtils.isEmpty(title)) {
            title = cluster.items.iterator().next().card?.name
        }
        // The label counts the other items: three items titled "A" give "A 외 2개".
        val info = title + " 외 " + (cluster.items.size - 1) + "개"

        imgMapPin.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_map_pins))
        setInfoWindowContent(infoView)

        val icon = BitmapDescriptorFactory.fromBitmap(createInfoBitmap(info))
        marker.setIcon(icon)
    }

    private fun setClusterIcon(marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pins))
    }

    private fun setInfoWindowContent(view: View) {
        iconGenerator.setContentView(view)
        // The background is set to null so the bitmap contains only the inflated view, without
        // IconGenerator's default bubble.
        iconGenerator.setBackground(null)
    }

    private fun createInfoBitmap(text: String?): Bitmap {
        return iconGenerator.makeIcon(text)
    }

    override fun redrawWithoutCompany() {
        // Dropping the selection first keeps resetCluster from touching a marker that is redrawn
        // here.
        clearClickedMarker()

        val markers = getMarkers()
        for (entry in markers) {
            val marker = entry.marker
            val item = getClusterItemForMarker(marker)
            // A marker with no single item is looked up as a cluster; markers that are neither are
            // skipped.
            if (item == null) {
                getClusterForMarker(marker) ?: continue
                setClusterIcon(marker)
            } else {
                setMarkerIcon(marker, false)
            }
        }
    }

    override fun redrawWithCompany() {
        clearClickedMarker()

        val markers = getMarkers()
        for (entry in markers) {
            val marker = entry.marker
            val item = getClusterItemForMarker(marker)
            if (item == null) {
                val cluster = getClusterForMarker(marker) ?: continue
                // Clusters get a label with a count, and single items get a company or name label,
                // all drawn unselected.
                setClusterInfoIcon(cluster, marker)
            } else {
                setItemInfoIcon(item, marker, false)
            }
        }
    }

    override fun resetCluster() {
        // Restores only the last recorded selected marker, in the style of the current mode;
        // selectedMarker itself is kept.
        if (showCompany) {
            resetItemSelection()
        } else {
            resetMarkerSelection()
        }
    }

    private fun resetItemSelection() {
        selectedMarker?.let { marker ->
            getClusterItemForMarker(marker)?.let { setItemInfoIcon(it, marker, false) }
        }
    }

    private fun resetMarkerSelection() {
        selectedMarker?.let { marker ->
            setMarkerIcon(marker, false)
        }
    }

    override fun clearClickedMarker() {
        selectedMarker = null
    }

    private fun getMarkers(): Set<ClusterMarkerEntry> {
        return renderer.markers
    }

    private fun getMarkerForItem(item: CardClusterItem): Marker {
        return renderer.getMarker(item)
    }

    private fun getClusterItemForMarker(marker: Marker): CardClusterItem? {
        return renderer.getClusterItem(marker)
    }

    private fun getClusterForMarker(marker: Marker): Cluster<CardClusterItem>? {
        return renderer.getCluster(marker)
    }

    override fun getDefaultDistance(): String {
        return "500m"
    }

    override fun distStringToInt(distance: String): Int {
        return MapZoomDistance.distStringToInt(distance)
    }

    override fun distStringToZoom(distance: String): Float {
        return MapZoomDistance.distStringToZoom(distance)
    }

    override fun distIntToString(distance: Int): String {
        return MapZoomDistance.distIntToString(distance)
    }

    override fun getDefaultDistZoom(): Float {
        return 15.4f
    }
}
