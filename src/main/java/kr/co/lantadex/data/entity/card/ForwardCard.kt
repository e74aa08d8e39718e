/*
 * Extends BaseCard with a quota and an expiry time, and passes the whole card between Android
 * components as a JSON string. writeToParcel writes toJson(). The Parcel constructor parses that
 * string with the shared Gson into a temporary ForwardCard, and read() copies its values into this
 * one.
 */
package kr.co.lantadex.data.entity.card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kr.co.lantadex.data.json.GsonHolder.gson

class ForwardCard : BaseCard, Parcelable {

    var quota: Int = 0

    @SerializedName("expired_at")
    var expiredAt: Date? = null

    constructor() {
    }

    constructor(source: Parcel) {
        read(gson.fromJson<ForwardCard>(source.readString(), ForwardCard::class.java))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Calls super.read first so the BaseCard fields are copied before quota and expiredAt.
     */
    fun read(forwardCard: ForwardCard) {
        super.read(forwardCard)
        this.quota = forwardCard.quota
        this.expiredAt = forwardCard.expiredAt
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val INTENT_KEY = "FORWARD_CARD_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ForwardCard> = object : Parcelable.Creator<ForwardCard> {
            override fun createFromParcel(source: Parcel): ForwardCard {
                return ForwardCard(source)
            }

            override fun newArray(size: Int): Array<ForwardCard?> {
                return arrayOfNulls(size)
            }
        }
    }

}
