/*
 * Converts a Google Maps LatLng into MapLatLng, as used by getCameraPosition.
 */
package kr.co.lantadex.ui.map.view.cluster

import com.google.android.gms.maps.model.LatLng
import kr.co.lantadex.ui.map.engine.MapLatLng

fun LatLng.convertToRmbr(): MapLatLng {
    return MapLatLng(latitude, longitude)
}
