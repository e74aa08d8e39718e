/*
 * Pairs a card cluster item with its position and its projected quad-tree point.
 */
package kr.co.lantadex.ui.map.cluster2

import com.google.maps.android.geometry.Point
import com.naver.maps.geometry.LatLng
import kr.co.lantadex.data.entity.map.CardClusterItem

// 클러스터 아이템을 위한 객체
class ClusterItemHolder (
    val item: CardClusterItem
) {
    val position: LatLng = LatLng(item.position.latitude, item.position.longitude)
    /**
     * Projected once here, so quad tree insert and search reuse it.
     */
    val point: Point = MercatorProjection.toPoint(position)
}
