/*
 * Connects a Naver map to the app's MapView interface. When the map is ready it configures
 * gestures and forwards clicks and user camera moves to the event listener. Card items go to a
 * cluster marker manager, which reclusters whenever the camera goes idle. Marker icons are drawn
 * either as inflated views showing company or name text, or as plain pin resources, depending on
 * showCompany. clickedMarker holds the selected marker until resetCluster clears it, and
 * zIndexCounter lifts each re-iconed marker above earlier ones. getMapFragment must be called and
 * onMapReady must finish before any other call, because nMap and clusterManager are only set
 * there.
 */
package kr.co.lantadex.ui.map.cluster2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.naver.maps.map.CameraAnimation
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback
import com.naver.maps.map.overlay.CircleOverlay
import com.naver.maps.map.overlay.LocationOverlay
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.map.CardClusterItem
import kr.co.lantadex.ui.map.engine.MapLatLng
import kr.co.lantadex.ui.map.engine.MapView
import kr.co.lantadex.ui.map.engine.MapView.MapEventListener
import kr.co.lantadex.util.text.StringUtils

class NaverClusterMap(val context: Context) : OnMapReadyCallback, MapView {
    // 지도 객체
    private lateinit var nMap: NaverMap
    // 클러스터링 매니저
    private lateinit var clusterManager: ClusterMarkerManager
    // 리스너
    private var eventListener: MapEventListener? = null
    // 반경 범위 원
    private val circleOverlay = CircleOverlay()
    // 클릭된 마커
    private var clickedMarker: Marker? = null
    // 회사명을 마커에 보여 줄 지 여부
    private var showCompany = true
    // 아이콘을 갱신한 마커가 위에 그려지도록 증가하는 z-index
    private var zIndexCounter: Int = 1

    // 거리에 대한 지도의 기본 줌
    val DEFAULT_ZOOM: Float = 14.3f
    // 거리에 대한 지도의 줌 1
    val ZOOM_500: Float = 14.3f
    // 거리에 대한 지도의 줌 2
    val ZOOM_1K: Float = 13.3f
    // 거리에 대한 지도의 줌 3
    val ZOOM_2K: Float = 12.3f
    // 거리 문구 1
    val DIST_500: String = "500m"
    // 거리 문구 2
    val DIST_1K: String = "1km"
    // 거리 문구 3
    val DIST_2K: String = "2km"


    /**
     * Creating the fragment starts the async map load, and onMapReady is called back on this
     * object once the map exists.
     */
    override fun getMapFragment(): Fragment {
        val mapFragment: MapFragment = MapFragment.newInstance()
        mapFragment.getMapAsync(this)
        return mapFragment
    }

    /**
     * setEventListener must run before this: the listener value is handed to ClusterMarkerManager
     * here, so a later setEventListener updates this class but not the manager's copy.
     */
    override fun onMapReady(naverMap: NaverMap) {
        nMap = naverMap

        val uiSettings = nMap.uiSettings
        uiSettings.isTiltGesturesEnabled = false // 기울기 금지
        uiSettings.isRotateGesturesEnabled = false // 회전 금지

        // 지도 클릭 리스너
        nMap.setOnMapClickListener { pointF, latLng ->
            eventListener?.onMapClick()
        }

        // 카메라 idle 시 클러스처링 시작
        nMap.addOnCameraIdleListener {
            // Reclusters with false after every camera stop, while addClusterItems calls the same
            // method with true.
            clusterManager.cluster(false)
        }
        // 카메라가 움직일 때 리스너 호출
        nMap.addOnCameraChangeListener(map__cameraChangeListener)

        // 클러스터 매니저 초기화
        clusterManager = ClusterMarkerManager(context, nMap, eventListener)

        // 맵 초기화 완료
        eventListener?.onMapReady()
    }

    // 카메라 이동 리스너
    private val map__cameraChangeListener = NaverMap.OnCameraChangeListener { reason, animated ->
        if (reason == CameraUpdate.REASON_GESTURE) {
            // Only user gestures are reported, so camera changes made by moveCamera or setCamera
            // do not raise onCameraMove.
            eventListener?.onCameraMove()
        }
    }

    /**
     * Applies two separate updates: the zoom jumps at once with no animation, then the centre
     * scrolls with an easing animation.
     */
    override fun moveCamera(latLng: MapLatLng, zoom: Double) {
        // 카메라 줌 변경
        nMap.moveCamera(CameraUpdate.zoomTo(zoom))

        // 카메라의 중심을 이동(애니메이션)
        val cameraUpdate =
            CameraUpdate.scrollTo(latLng.convertToNaver()).animate(CameraAnimation.Easing)
        nMap.moveCamera(cameraUpdate)
    }

    /**
     * Sets target and zoom together in one step with no animation, unlike moveCamera.
     */
    override fun setCamera(latLng: MapLatLng, zoom: Double) {
        val cameraPosition = CameraPosition(latLng.convertToNaver(), zoom)
        nMap.cameraPosition = cameraPosition
    }

    /**
     * The same circleOverlay is reused, so repeated calls move and resize one circle rather than
     * adding more.
     */
    override fun addCircle(latLng: MapLatLng, radius: Double) {
        circleOverlay.center = latLng.convertToNaver()
        circleOverlay.radius = radius
        // The fill uses the outline's red at alpha 26 of 255, about ten percent opacity.
        circleOverlay.color = Color.argb(26, 239, 93, 96)
        circleOverlay.outlineColor = Color.rgb(239, 93, 96)
        circleOverlay.outlineWidth = context.resources.getDimensionPixelSize(R.dimen.border_thickness)
        circleOverlay.isVisible = true
        circleOverlay.map = nMap
    }

    override fun showSingleMarker(latLng: MapLatLng, index: Int, title: String?) {
        clusterManager.showSingleMarker(latLng.convertToNaver(), index, title)
    }

    /**
     * Changes only the radius; the circle appears only after addCircle has attached it to the map.
     */
    override fun setCircleRadius(radius: Double) {
        circleOverlay.radius = radius
    }

    /**
     * Uses the map's single built-in location overlay, so each call repositions the same marker.
     */
    override fun addMyLocationMarker(latLng: MapLatLng) {
        val locationOverlay = nMap.locationOverlay
        locationOverlay.icon = OverlayImage.fromResource(R.drawable.ic_map_mylocation)
        locationOverlay.iconWidth = LocationOverlay.SIZE_AUTO
        locationOverlay.iconHeight = LocationOverlay.SIZE_AUTO
        locationOverlay.position = latLng.convertToNaver()
        locationOverlay.isVisible = true
    }

    /**
     * Items are added first and then clustered with true, so clustering runs right after the add
     * instead of waiting for the next camera idle.
     */
    override fun addClusterItems(items: List<CardClusterItem>) {
        clusterManager.addItems(items)
        clusterManager.cluster(true)
    }

    override fun clearClusterItems() {
        clusterManager.clear()
    }

    override fun setEventListener(listener: MapEventListener) {
        eventListener = listener
    }

    /**
     * Toggles pan, pinch zoom and the zoom buttons together; tilt and rotate stay off as set in
     * onMapReady.
     */
    override fun setGesturesEnabled(enabled: Boolean) {
        val uiSettings = nMap.uiSettings
        uiSettings.isScrollGesturesEnabled = enabled
        uiSettings.isZoomGesturesEnabled = enabled
        uiSettings.isZoomControlEnabled = enabled
    }

    override fun getCameraPosition(): MapLatLng = nMap.cameraPosition.target.convertToRmbr()

    /**
     * Stores the mode for drawCluster and resetCluster and copies it into the manager. Existing
     * markers keep their icons until redrawWithCompany or redrawWithoutCompany is called.
     */
    override fun setShowCompany(showCompany: Boolean) {
        this.showCompany = showCompany

        clusterManager.isShowCompany = showCompany
    }

    /**
     * Rebuilds every single and cluster marker as an inflated text view; a marker with no item, or
     * a cluster with no marker, is skipped.
     */
    override fun redrawWithCompany() {
        clusterManager.getMarkers().forEach { marker ->
            val clusterItem: CardClusterItem? = clusterManager.findClusterItemByMarker(marker)
            clusterItem?.let{ updateClusterItemMarker(it, marker) }
        }
        clusterManager.getClusters().forEach { cluster ->
            val marker: Marker? = clusterManager.findMarkerByCluster(cluster)
            marker?.let { updateClusterMarker(cluster, marker) }
        }
    }

    /**
     * Switches every marker back to plain pin images. Each icon change bumps zIndexCounter, and
     * the cluster loop runs second, so cluster pins end up above single pins.
     */
    override fun redrawWithoutCompany() {
        clusterManager.getMarkers().forEach { marker ->
            // 싱글 마커 세팅
            setDefaultMarkerIcon(marker)
        }
        clusterManager.getClusters().forEach { cluster ->
            val marker: Marker? = clusterManager.findMarkerByCluster(cluster)
            marker?.let { setClusterMarkerIcon(it) }
        }
    }

    private fun updateClusterItemMarker(
        clusterItem: CardClusterItem,
        marker: Marker,
    ) {
        marker.position = MapLatLng(
            clusterItem.latitude,
            clusterItem.longitude
        ).convertToNaver()
        marker.icon = OverlayImage.fromView(createClusterItemView(clusterItem))
        // The item is looked up again at click time instead of being captured, so the callback
        // gets whatever item the manager maps to this marker at that moment. With no item or no
        // listener, the click counts as handled (true).
        marker.onClickListener = Overlay.OnClickListener { overlay ->
            val item: CardClusterItem? = clusterManager.findClusterItemByMarker(marker)
            var handled = true
            item?.let {
                handled = eventListener?.onClusterItemClick(it) ?: true
            }
            handled
        }
        marker.map = nMap
    }

    /**
     * Works like updateClusterItemMarker but for a cluster: the marker sits at the cluster centre,
     * and a click reports the cluster's items.
     */
    private fun updateClusterMarker(
        cluster: CardCluster,
        marker: Marker,
    ) {
        marker.position = MapLatLng(
            cluster.center.latitude,
            cluster.center.longitude
        ).convertToNaver()
        marker.icon = OverlayImage.fromView(createClusterView(cluster))
        marker.onClickListener = Overlay.OnClickListener { overlay ->
            val cluster: CardCluster? = clusterManager.findClusterByMarker(marker)
            var handled = true
            cluster?.let {
                handled = eventListener?.onClusterClick(it.items) ?: true
            }
            handled
        }
        marker.map = nMap
    }

    private fun createClusterItemView(clusterItem: CardClusterItem): View {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent, because the view is only rendered into the marker's icon image.
        val clusterView = inflater.inflate(R.layout.view_cluster_info, null, false)

        val tvInfo = clusterView.findViewById<TextView>(R.id.amu_text)
        // Shows the company, or the card name when StringUtils.isEmpty finds the company empty; if
        // card is null, both branches give null.
        tvInfo.text = if (StringUtils.isEmpty(clusterItem.card?.company)) {
            clusterItem.card?.name
        } else {
            clusterItem.card?.company
        }

        // pin 변경
        val imgPin = clusterView.findViewById<ImageView>(R.id.img_mappin)
        // The clickedMarker null check is needed: when the manager has no marker for this item the
        // lookup gives null, and null == null would otherwise draw the select pin.
        imgPin.setImageResource(
            if (clickedMarker != null && clusterManager.findMarkerByClusterItem(clusterItem) == clickedMarker) R.drawable.ic_map_pin_select else R.drawable.ic_map_pin
        )

        return clusterView
    }

    private fun createClusterView(cluster: CardCluster): View {
        val inflater = LayoutInflater.from(context)
        val clusterView = inflater.inflate(R.layout.view_cluster_info, null, false)

        // 클러스터 이름 세팅
        val tvInfo = clusterView.findViewById<TextView>(R.id.amu_text)
        tvInfo.text = cluster.name

        // pin 변경
        val imgPin = clusterView.findViewById<ImageView>(R.id.img_mappin)
        // Clusters always use the multi-pin image, since only single markers have a selected
        // state.
        imgPin.setImageResource(R.drawable.ic_map_pins)

        return clusterView

    }

    /**
     * Uses the selected image only when this exact marker is clickedMarker.
     */
    private fun setDefaultMarkerIcon(marker: Marker) {
        marker.icon =
            OverlayImage.fromResource(
                if (clickedMarker != null && marker == clickedMarker) R.drawable.ic_map_pin_select else R.drawable.ic_map_pin
            )
        // Post-increment: with the counter at 1, this marker gets z-index 1 and the next re-iconed
        // marker gets 2, so the latest redraw sits on top.
        marker.zIndex = zIndexCounter++
    }

    private fun setClusterMarkerIcon(marker: Marker) {
        marker.icon = OverlayImage.fromResource(R.drawable.ic_map_pins)
        marker.zIndex = zIndexCounter++
    }

    /**
     * Sets the item's marker as clickedMarker before redrawing, so the icon builders pick the
     * select pin. If the manager has no marker for the item, nothing changes. The previously
     * clicked marker keeps its icon until resetCluster or a full redraw.
     */
    override fun drawCluster(clusterItem: CardClusterItem, selected: Boolean) {
        clusterManager.findMarkerByClusterItem(clusterItem)?.let { marker ->
            clickedMarker = marker
            if(showCompany) {
                updateClusterItemMarker(clusterItem, marker)
            } else {
                setDefaultMarkerIcon(marker)
            }
        }


    }

    /**
     * Undoes drawCluster using whichever icon mode is active.
     */
    override fun resetCluster() {
        if (showCompany) {
            restoreClickedMarker()
        } else {
            clearClickedMarkerIcon()
        }
    }

    private fun restoreClickedMarker() {
        clickedMarker?.let { marker ->
            val clusterItem: CardClusterItem? = clusterManager.findClusterItemByMarker(marker)
            clusterItem?.let {
                // Cleared before the redraw so createClusterItemView draws the normal pin; if the
                // marker no longer maps to an item, clickedMarker stays as it is.
                clickedMarker = null
                updateClusterItemMarker(it, marker)
            }
        }
    }

    private fun clearClickedMarkerIcon() {
        clickedMarker?.let { marker ->
            clickedMarker = null
            setDefaultMarkerIcon(marker)
        }
    }

    override fun clearClickedMarker() {
        // Forgets the selection without touching any icon, so a marker drawn as selected keeps
        // that look until it is redrawn.
        clickedMarker = null
    }

    /**
     * DEFAULT_ZOOM equals ZOOM_500, which matches the 500m default distance.
     */
    override fun getDefaultDistZoom(): Float = DEFAULT_ZOOM

    override fun getDefaultDistance(): String = DIST_500

    /**
     * Unknown strings fall back to 500; for example "3km" gives 500.
     */
    override fun distStringToInt(dist: String): Int = when (dist) {
        DIST_500 -> 500
        DIST_1K -> 1000
        DIST_2K -> 2000
        else -> 500
    }

    /**
     * Each doubling of distance lowers the zoom by one level, from 14.3 to 13.3 to 12.3; unknown
     * strings use ZOOM_500.
     */
    override fun distStringToZoom(dist: String): Float = when (dist) {
        DIST_500 -> ZOOM_500
        DIST_1K -> ZOOM_1K
        DIST_2K -> ZOOM_2K
        else -> ZOOM_500
    }

    /**
     * Reverses distStringToInt for the three known distances; any other value, such as 1500, gives
     * "500m".
     */
    override fun distIntToString(dist: Int): String = when (dist) {
        500 -> DIST_500
        1000 -> DIST_1K
        2000 -> DIST_2K
        else -> DIST_500
    }


}
