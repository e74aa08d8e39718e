/*
 * Holds a birth month and day pair for a profile. It travels through a Parcel the same way
 * Birthday does: writeToParcel stores the Gson JSON string, and the Parcel constructor parses it
 * and copies the fields in with read().
 */
package kr.co.lantadex.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kr.co.lantadex.data.json.GsonHolder

class ProfileInfo : Parcelable {

    @SerializedName("birth_month")
    var birthMonth: Int = 0

    @SerializedName("birth_day")
    var birthDay: Int = 0

    constructor()

    constructor(birthMonth: Int, birthDay: Int) {
        this.birthMonth = birthMonth
        this.birthDay = birthDay
    }

    // The parcel holds the JSON form of the info
    constructor(source: Parcel) {
        val obj = GsonHolder.gson.fromJson(
            source.readString(),
            ProfileInfo::class.java
        )
        // The parsed object is temporary; only its two fields are kept.
        read(obj)
    }

    fun read(info: ProfileInfo) {
        birthMonth = info.birthMonth
        birthDay = info.birthDay
    }

    /**
     * Must stay paired with the Parcel constructor, which expects exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileInfo> = object : Parcelable.Creator<ProfileInfo> {
            override fun createFromParcel(source: Parcel): ProfileInfo {
                return ProfileInfo(source)
            }

            override fun newArray(size: Int): Array<ProfileInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
