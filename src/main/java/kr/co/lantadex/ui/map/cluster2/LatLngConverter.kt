package kr.co.lantadex.ui.map.cluster2

import com.naver.maps.geometry.LatLng
import kr.co.lantadex.ui.map.engine.MapLatLng

// 네이버맵 LatLng -> 앱 LatLng 타입으로 변경
fun LatLng.convertToRmbr(): MapLatLng {
    // Copies latitude and longitude as they are, with no projection or rounding.
    return MapLatLng(latitude, longitude)
}
