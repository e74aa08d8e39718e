/*
 * Carries an invite code with its expiry time, creation time and message. writeToParcel writes the
 * toJson string. The Parcel constructor parses that string with the shared Gson and copies the
 * fields in through read, and CREATOR sends createFromParcel to that constructor.
 */
package kr.co.lantadex.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.json.GsonHolder

class InviteCode : Parcelable {
	var code: String? = null
	@SerializedName("expires_at")
	var expiresAt: Date? = null
	@SerializedName("created_at")
	var createdAt: Date? = null
	@Expose
	var message: String? = null

	constructor()

	// Parcels carry the object as its JSON form
	constructor(source: Parcel) {
		read(GsonHolder.gson.fromJson(source.readString(), InviteCode::class.java))
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(toJson())
	}

	/**
	 * Overwrites all four fields from the given instance, nulls included, so a field missing from
	 * the parsed JSON ends up null here.
	 */
	fun read(link: InviteCode) {
		code = link.code
		expiresAt = link.expiresAt
		createdAt = link.createdAt
		message = link.message
	}

	fun toJson(): String {
		return GsonHolder.gson.toJson(this)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		const val INTENT_KEY = "INVITE_CODE_INTENT_KEY"

		@JvmField
		val CREATOR: Parcelable.Creator<InviteCode> = object : Parcelable.Creator<InviteCode> {
			override fun createFromParcel(source: Parcel): InviteCode {
				return InviteCode(source)
			}

			override fun newArray(size: Int): Array<InviteCode?> {
				return arrayOfNulls(size)
			}
		}
	}
}
