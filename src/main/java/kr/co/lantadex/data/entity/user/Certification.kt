/*
 * Holds a phone or email verification record and moves it in three forms: a Parcel, a plain param
 * map and multipart form parts. Parcelling goes through one Gson JSON string, which the Parcel
 * constructor parses and copies in with read().
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kr.co.lantadex.data.json.gson
import kr.co.lantadex.data.entity.card.Telephone

import okhttp3.MultipartBody

class Certification() : Parcelable {
    companion object {
        const val INTENT_KEY = "CERTIFICATION_INTENT_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<Certification> =
            object : Parcelable.Creator<Certification> {
                override fun createFromParcel(source: Parcel): Certification {
                    return Certification(source)
                }

                override fun newArray(size: Int): Array<Certification?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Parses the JSON that writeToParcel wrote and copies all eight fields via read().
     */
    constructor(source: Parcel) : this() {
        val certification =
            gson.fromJson(source.readString(), Certification::class.java)
        read(certification)
    }

    @SerializedName("expires_in")
    var expiresIn: Int = 0
    var id: Long = 0

    @SerializedName("timer_interval_seconds")
    var timerIntervalSeconds: Int = 0 // seconds

    @SerializedName("international_code")
    var internationalCode: String = ""

    @SerializedName("national_number")
    var nationalNumber: String = ""
    var email: String = ""

    @SerializedName("sent_at")
    var sentAt: Date = Date()

    @SerializedName("certificated_at")
    var certificatedAt: Date = Date()
    /**
     * internationalCode must hold digits, so "82" gives code 82, while an empty or non-numeric
     * code throws NumberFormatException.
     */
    fun toTelephone() = Telephone(nationalNumber, internationalCode.toInt())

    /**
     * Sends only the id, the two phone parts and the email, and leaves out sentAt, certificatedAt
     * and the timer fields.
     */
    fun toParams() = HashMap<String, Any>().apply {
        put("id", id)
        put("international_code", internationalCode)
        put("national_number", nationalNumber)
        put("email", email)
    }

    /**
     * Carries the same four values as toParams, but nests each key under certification[...] as a
     * form field, with the id as its decimal string.
     */
    fun toParamsMultipart() = mutableListOf<MultipartBody.Part>().apply {
        add(MultipartBody.Part.createFormData("certification[id]", id.toString()))
        add(MultipartBody.Part.createFormData("certification[international_code]", internationalCode))
        add(MultipartBody.Part.createFormData("certification[national_number]", nationalNumber))
        add(MultipartBody.Part.createFormData("certification[email]", email))
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Must list every field, because the Parcel round trip relies on it.
     */
    fun read(certification: Certification) {
        id = certification.id
        internationalCode = certification.internationalCode
        nationalNumber = certification.nationalNumber
        email = certification.email
        sentAt = certification.sentAt
        certificatedAt = certification.certificatedAt
        expiresIn = certification.expiresIn
        timerIntervalSeconds = certification.timerIntervalSeconds
    }

    fun toJson(): String {
        return gson.toJson(this)
    }
}
