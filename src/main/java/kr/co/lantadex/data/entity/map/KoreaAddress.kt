/*
 * Holds a Korean address split into administrative levels plus road and building, with two fields
 * mapped from differently named JSON keys. Parcelling writes the whole object as one JSON string
 * through the shared Gson instance. Reading parses that string into a temporary instance, and read
 * copies its fields in.
 */
package kr.co.lantadex.data.entity.map

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.json.GsonHolder

class KoreaAddress : Parcelable {

    var sido            : String? = null
    var sigungu         : String? = null
    @SerializedName("eyupmyeondong")
    var areaLevel1      : String? = null
    @SerializedName("manage_dong")
    var areaLevel2      : String? = null
    var road            : String? = null
    var building        : String? = null

    /**
     * Joins only the first three levels with spaces and leaves out areaLevel2, road and building.
     * A null part appears as the text null.
     */
    fun getAddress(): String = "${sido} ${sigungu} ${areaLevel1}"

    constructor()

    constructor(source: Parcel) {
        read(GsonHolder.gson.fromJson(source.readString(), KoreaAddress::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.toJson())
    }

    override fun describeContents(): Int = 0

    fun read(address: KoreaAddress) {
        sido        =   address.sido
        sigungu     =   address.sigungu
        areaLevel1  =   address.areaLevel1
        areaLevel2  =   address.areaLevel2
        road        =   address.road
        building    =   address.building
    }

    fun toJson(): String = GsonHolder.gson.toJson(this)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KoreaAddress> = object : Parcelable.Creator<KoreaAddress> {
            override fun createFromParcel(source: Parcel): KoreaAddress  = KoreaAddress(source)

            override fun newArray(size: Int): Array<KoreaAddress?> = arrayOfNulls(size)
        }
    }
}
