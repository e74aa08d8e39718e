/*
 * Holds a postal address with coordinates and moves it between Android components and to the
 * server. Parcel support goes through JSON. writeToParcel stores toJson() as one string, and the
 * Parcel constructor parses that string with the shared Gson and copies the fields in with read().
 * The parcel content therefore follows the Gson field names, such as "default" and "detail".
 * toParam builds multipart form parts for uploads instead.
 */
package kr.co.lantadex.data.entity.card

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

import kr.co.lantadex.data.json.GsonHolder.gson
import kr.co.lantadex.util.text.StringUtils

import okhttp3.MultipartBody

class Address : Parcelable {

    @SerializedName("detail")
    var detailAddress: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    @SerializedName("default")
    var defaultAddress: String? = null

    /**
     * Built by StringUtils.concat from defaultAddress followed by detailAddress.
     */
    val fullAddress: String
        get() = StringUtils.concat(defaultAddress, detailAddress)

    constructor() {}

    constructor(address: String) {
        defaultAddress = address
    }

    /**
     * A latitude and longitude of zero are taken as no coordinate, so a real point at exactly 0,0
     * also reads as empty.
     */
    val isEmptyCoordinate: Boolean
        get() = latitude == 0.0 && longitude == 0.0

    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    constructor(source: Parcel) {
        read(gson.fromJson<Address>(source.readString(), Address::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Copies all four fields from another instance; the Parcel constructor relies on this to fill
     * itself from the parsed copy.
     */
    fun read(address: Address) {
        defaultAddress = address.defaultAddress
        detailAddress = address.detailAddress
        latitude = address.latitude
        longitude = address.longitude
    }

    fun toJson(): String = gson.toJson(this)

    /**
     * Appends bracketed form fields and skips each null part. For example, field "address" gives
     * "address[default]" and "address[detail]". Latitude and longitude are not sent.
     */
    fun toParam(output: MutableList<MultipartBody.Part>, field: String) {
        if (defaultAddress != null) {
            output.add(MultipartBody.Part.createFormData("$field[default]", defaultAddress!!))
        }
        if (detailAddress != null) {
            output.add(MultipartBody.Part.createFormData("$field[detail]", detailAddress!!))
        }
    }

    override fun toString(): String {
        return "Address(defaultAddress=$defaultAddress, detailAddress=$detailAddress, latitude=$latitude, longitude=$longitude)"
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val ADDRESS_INTENT_KEY = "ADDRESS_INTENT_KEY"
        const val ADDRESS_NAME_INTENT_KEY = "ADDRESS_NAME_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                return Address(source)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

}
