/*
 * Models the account holder's profile. SerializedName maps fields to snake_case JSON keys, and
 * timestamps are kept as nullable Dates. As a Parcelable, a User writes its entire JSON form as
 * one string. The Parcel constructor decodes that string into a temporary User and copies it into
 * itself through read. A new field therefore survives parcelling only if read also copies it.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

import kr.co.lantadex.data.json.GsonHolder

class User() : Parcelable {

    var id: Int = 0

    @SerializedName("international_code") var internationalCode: String = ""

    @SerializedName("national_number") var nationalNumber: String = ""

    @SerializedName("normalized_number") var normalizedNumber: String = ""

    var email: String = ""

    var region: String = ""

    var language: String = ""

    @SerializedName("service_domain") var serviceDomain: String = ""

    @SerializedName("external_user_id") var externalUserId: String? = null

    @SerializedName("mobile_certificated_at") var mobileCertificatedAt: Date? = null

    @SerializedName("email_certificated_at") var emailCertificatedAt: Date? = null

    @SerializedName("last_password_updated_at") var lastPasswordUpdatedAt: Date? = null

    @SerializedName("confirmed_at") var confirmedAt: Date? = null

    @SerializedName("created_at") var createdAt: Date? = null

    @SerializedName("updated_at") var updatedAt: Date? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(source: Parcel): User = User(source)
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }

        const val INTENT_KEY = "MASTER_INTENT_KEY"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Copies all fifteen fields; any field left out here is reset to its default after a trip
     * through a Parcel. Date objects are assigned by reference, so both Users share them.
     */
    fun read(user: User) {
        id = user.id
        internationalCode = user.internationalCode
        nationalNumber = user.nationalNumber
        normalizedNumber = user.normalizedNumber
        email = user.email
        region = user.region
        language = user.language
        serviceDomain = user.serviceDomain
        externalUserId = user.externalUserId
        mobileCertificatedAt = user.mobileCertificatedAt
        emailCertificatedAt = user.emailCertificatedAt
        lastPasswordUpdatedAt = user.lastPasswordUpdatedAt
        confirmedAt = user.confirmedAt
        createdAt = user.createdAt
        updatedAt = user.updatedAt
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    override fun describeContents(): Int = 0

    /**
     * Expects the JSON string written by writeToParcel; Date fields round-trip in whatever format
     * GsonHolder.gson uses for them.
     */
    constructor(source: Parcel) : this() {
        read(GsonHolder.gson.fromJson(source.readString(), User::class.java))
    }

    /**
     * Lists every field, quoting the string fields, so a null externalUserId prints as 'null'.
     */
    override fun toString(): String {
        return "User(id=$id, internationalCode='$internationalCode', nationalNumber='$nationalNumber', normalizedNumber='$normalizedNumber', email='$email', region='$region', language='$language', serviceDomain='$serviceDomain', externalUserId='$externalUserId', mobileCertificatedAt=$mobileCertificatedAt, emailCertificatedAt=$emailCertificatedAt, lastPasswordUpdatedAt=$lastPasswordUpdatedAt, confirmedAt=$confirmedAt, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
