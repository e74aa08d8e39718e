/*
 * Holds a latitude and longitude pair that belongs to neither map SDK. It can be built from, or
 * converted to, the Google Maps and Naver Maps LatLng types, so engine code passes one point type
 * around.
 */
package kr.co.lantadex.ui.map.engine

import com.google.android.gms.maps.model.LatLng

class MapLatLng {
    /**
     * Both coordinates stay 0.0 when the no-argument constructor is used.
     */
    var latitude: Double = 0.toDouble()
    var longitude: Double = 0.toDouble()

    constructor()

    constructor(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    constructor(latLon: LatLng) {
        latitude = latLon.latitude
        longitude = latLon.longitude
    }

    constructor(latLon: com.naver.maps.geometry.LatLng) {
        latitude = latLon.latitude
        longitude = latLon.longitude
    }

    fun convertToGoogle(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun convertToNaver(): com.naver.maps.geometry.LatLng {
        return com.naver.maps.geometry.LatLng(latitude, longitude)
    }
}
