/*
 * Holds a named place with its address text and coordinates, and is passed as a Parcelable by
 * writing itself as one JSON string through the shared Gson instance. The Parcel constructor
 * parses that string and copies the fields in through read.
 */
package kr.co.lantadex.data.entity.map

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kr.co.lantadex.data.json.GsonHolder

class MapAddress : Parcelable {

                            var name       :   String? = null
                            var address    :   String? = null
                            var latitude    :   Double  = 0.0
                            var longitude   :   Double  = 0.0

    constructor()

    /**
     * Treats only exactly (0.0, 0.0), the default of a fresh instance, as having no coordinate;
     * (0.0, 5.0) counts as set.
     */
    fun isEmptyCoordinate(): Boolean  = latitude == 0.0 && longitude == 0.0

    fun getLatLng(): LatLng = LatLng(latitude,longitude)

    constructor(source: Parcel) {
        read(GsonHolder.gson.fromJson(source.readString(), MapAddress::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toJson())
    }

    override fun describeContents(): Int = 0

    fun read(address: MapAddress) {
        name       =   address.name
        // The this qualifier is required here because the parameter is also named address.
        this.address    =   address.address
        latitude   =   address.latitude
        longitude  =   address.longitude
    }

    fun toJson(): String = GsonHolder.gson.toJson(this)

    companion object {

        const val MAP_ADDRESS_INTENT_KEY = "MAP_ADDRESS_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<MapAddress> = object : Parcelable.Creator<MapAddress> {
            override fun createFromParcel(source: Parcel): MapAddress  = MapAddress(source)

            override fun newArray(size: Int): Array<MapAddress?> = arrayOfNulls(size)
        }
    }
}
