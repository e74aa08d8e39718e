/*
 * Holds a birthday as a month, a day and a calendar type, and turns the calendar type into a
 * localized label. It is sent through a Parcel as a single JSON string made by the shared Gson
 * instance. To read it back, the constructor parses that string into a temporary object and copies
 * its fields in with read().
 */
package kr.co.lantadex.data.entity.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kr.co.lantadex.R
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.util.ResourceUtil

class Birthday : Parcelable {

    constructor()

    constructor(month: Int, day: Int, calendarType: String) {
        this.month = month
        this.day = day
        this.calendarType = calendarType
    }

    // The parcel holds the JSON form of the birthday
    constructor(source: Parcel) {
        val obj = GsonHolder.gson.fromJson(
            source.readString(),
            Birthday::class.java
        )
        // A constructor cannot hand back the object Gson builds, so read() copies that object's
        // fields into this instance.
        read(obj)
    }

    var month: Int = 0

    var day: Int = 0

    @SerializedName("calendar_type")
    var calendarType: String = ""

    fun isLunar(): Boolean {
        return TYPE_LUNAR == calendarType
    }

    fun getTypeString(): String {
        // Any other calendarType, including the empty value a new instance starts with, gives an
        // empty label.
        return when (calendarType) {
            TYPE_SOLAR -> ResourceUtil.getString(R.string.birthday_solar)
            TYPE_LUNAR -> ResourceUtil.getString(R.string.birthday_lunar)
            else -> ""
        }
    }

    fun read(birthday: Birthday) {
        month = birthday.month
        day = birthday.day
        calendarType = birthday.calendarType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must stay paired with the Parcel constructor: exactly one JSON string is written
        // here and read there.
        dest.writeString(toJson())
    }

    override fun describeContents(): Int {
        return 0
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    companion object {

        const val TYPE_LUNAR = "lunar"

        const val TYPE_SOLAR = "solar"

        @JvmField
        val CREATOR: Parcelable.Creator<Birthday> = object : Parcelable.Creator<Birthday> {
            override fun createFromParcel(source: Parcel): Birthday {
                return Birthday(source)
            }

            override fun newArray(size: Int): Array<Birthday?> {
                return arrayOfNulls(size)
            }
        }

    }
}
