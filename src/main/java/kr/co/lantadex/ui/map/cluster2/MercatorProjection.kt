package kr.co.lantadex.ui.map.cluster2

import com.google.maps.android.geometry.Point
import com.naver.maps.geometry.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin

/**
 *
 * 메르카토르 투영이란?
 * (경위도 좌표계 -> 2D 평면 좌표계로 투영하는 방법)
 * 1. 세로, 가로 길이를 정사각형으로 변환하는 방식
 * 2. 위도, 경도 좌표를 0~1 : 0~1 매핑
 */
object MercatorProjection {
    // 경도(lon)값을 [0,1] X 좌표로 변환
    // 위도(lat)값을 [0,1] Y 좌표로 변환
    fun toPoint(latLng: LatLng): Point {
        // 경도
        val x: Double = 0.5 + latLng.longitude / 360 // 경도 (-180)~(+180)를 0~1로

        // 위도
        val sinLatitude: Double = sin(Math.toRadians(latLng.latitude)) // 위도로부터 sin값을 구한다.
        // For latitude 0, sin is 0 and ln(1) is 0, so y is 0.5. Northern latitudes give y < 0.5.
        // At ±90° the division or ln(0) makes y infinite.
        val y: Double = 0.5 * ln((1 + sinLatitude) / (1 - sinLatitude)) / -(2 * PI) + 0.5

        return Point(x, y)
    }

    // [0,1] X 좌표를 경도(lon)값으로 변환
    // [0,1] Y 좌표를 위도(lat)값으로 변환
    fun toLatLng(point: Point): LatLng {
        // x 0 gives -180, 0.5 gives 0, and 1 gives 180.
        val longitude: Double = (point.x - 0.5) * 360

        val n: Double = -(0.5 - point.y) * 2 * PI
        // y 0.5 gives n 0, and atan(1)·2 = 90°, so latitude is 0.
        val latitude: Double = 90 - Math.toDegrees(2 * atan(exp(n)))

        return LatLng(latitude, longitude)
    }
}
