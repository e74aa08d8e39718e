/*
 * Holds a team's registered payment instrument: the last card digits, customer contact details,
 * and an active or inactive state with its reason. Like Contract, it is parcelled as one JSON
 * string made by the shared Gson instance. The Parcel constructor parses that string and copies
 * the result into itself with read.
 */
package kr.co.lantadex.data.entity.team

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.json.GsonHolder

class Instrument() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instrument> = object : Parcelable.Creator<Instrument> {
            override fun createFromParcel(parcel: Parcel) = Instrument(parcel)

            override fun newArray(size: Int): Array<Instrument?> {
                return arrayOfNulls(size)
            }
        }

        const val STATE_ACTIVE = "active"
        const val STATE_INACTIVE = "inactive"
    }

    /**
     * The parsed object is a temporary carrier; read copies its six fields into this instance.
     */
    constructor(parcel: Parcel) : this() {
        val json = parcel.readString()
        val instrument = GsonHolder.gson.fromJson<Instrument>(json, Instrument::class.java)
        read(instrument)
    }

    @SerializedName("last_card_4digit")
    var lastCard4Digit: String? = null
    @SerializedName("customer_name")
    var customerName: String? = null
    @SerializedName("customer_mobile")
    var customerMobile: String? = null
    @SerializedName("customer_email")
    var customerEmail: String? = null
    var state: String? = null
    @SerializedName("inactive_reason")
    var inactiveReason: String? = null

    /**
     * False when state is null or holds any value other than "active", including "inactive".
     */
    val isActive: Boolean
        get() = this.state == STATE_ACTIVE

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toJson())
    }

    /**
     * Copies all six fields; a field left out here would not survive parcelling.
     */
    fun read(instrument: Instrument) {
        this.lastCard4Digit = instrument.lastCard4Digit
        this.customerName = instrument.customerName
        this.customerMobile = instrument.customerMobile
        this.customerEmail = instrument.customerEmail
        this.state = instrument.state
        this.inactiveReason = instrument.inactiveReason
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

}
