/*
 * Declares what a map engine offers the map screen: its fragment, camera moves, a radius circle, a
 * location marker, clustered card items with selection drawing, and distance/zoom conversions.
 * Events flow back through a MapEventListener registered with setEventListener, and GoogleMapView
 * implements both sides.
 */
package kr.co.lantadex.ui.map.engine

import androidx.fragment.app.Fragment
import com.google.maps.android.clustering.ClusterItem
import kr.co.lantadex.data.entity.map.CardClusterItem

interface MapView {
    interface MapEventListener {
        fun onMapReady()
        fun onMapClick()
        fun onCameraMove()
        fun onBeforeClusterRendered()
        /**
         * The returned Boolean goes back into the engine's click handling; GoogleMapView returns
         * false when no listener is set.
         */
        fun onClusterClick(items: Collection<CardClusterItem>): Boolean
        fun onClusterItemClick(item: ClusterItem): Boolean
    }

    fun getMapFragment(): Fragment

    fun moveCamera(latLng: MapLatLng, zoom: Double)

    fun setCamera(latLng: MapLatLng, zoom: Double)

    fun addCircle(latLng: MapLatLng, radius: Double)

    fun setCircleRadius(radius: Double)

    fun addMyLocationMarker(latLng: MapLatLng)

    fun showSingleMarker(latLng: MapLatLng, iconResId: Int, title: String?)

    fun addClusterItems(items: List<CardClusterItem>)

    fun clearClusterItems()

    fun setEventListener(listener: MapEventListener)

    fun setGesturesEnabled(enabled: Boolean)

    fun getCameraPosition(): MapLatLng

    fun redrawWithoutCompany()

    fun redrawWithCompany()

    fun drawCluster(item: CardClusterItem, isSelected: Boolean)

    fun setShowCompany(show: Boolean)

    fun resetCluster()

    fun clearClickedMarker()

    fun getDefaultDistance(): String

    fun distStringToInt(distance: String): Int

    fun distStringToZoom(distance: String): Float

    fun distIntToString(distance: Int): String

    fun getDefaultDistZoom(): Float
}
