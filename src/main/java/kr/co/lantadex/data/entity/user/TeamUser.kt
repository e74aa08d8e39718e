/*
 * Models a team member that Gson serializes and that is passed as a Parcelable by writing its
 * whole JSON form as one string. The Parcel constructor decodes that string into a temporary
 * TeamUser, then copies fields across through read, plus email and mobile. isMaster checks whether
 * an id equals the id stored in the current session.
 */
package kr.co.lantadex.data.entity.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Telephone
import kr.co.lantadex.data.entity.stack.Stack

class TeamUser() : Parcelable {
    var id: Long = 0
    var email: String? = null
    var mobile: Telephone = Telephone()
    var name: Name? = null
    var company: String? = null
    var department: String? = null
    var position: String? = null
    @SerializedName("profile_image_url")
    var profileImageUrl: String? = null
    var stack: Stack? = null
    var relation: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamUser> = object : Parcelable.Creator<TeamUser> {
            override fun createFromParcel(source: Parcel): TeamUser = TeamUser(source)
            override fun newArray(size: Int): Array<TeamUser?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun isMaster(id: Long): Boolean = (id == SessionPreferences.ID())

        const val INTENT_KEY = "USER_INTENT_KEY"
    }

    fun isMaster(): Boolean = isMaster(id)

    /**
     * Falls back to an empty string when name, or its fullName, yields null.
     */
    fun getFullName(): String = name?.fullName ?: ""

    /**
     * The JSON includes email and mobile, which read does not copy, so the Parcel constructor sets
     * those two fields itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toJson())
    }

    /**
     * Copies every field except email and mobile; name and stack are assigned by reference, so
     * both objects share the same instances afterwards.
     */
    fun read(teamUser: TeamUser) {
        id = teamUser.id
        name = teamUser.name
        company = teamUser.company
        department = teamUser.department
        position = teamUser.position
        profileImageUrl = teamUser.profileImageUrl
        stack = teamUser.stack
        relation = teamUser.relation
    }

    fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    override fun describeContents(): Int = 0

    /**
     * Decodes the parcelled JSON into a temporary TeamUser, then copies its fields in through
     * read, plus email and mobile.
     */
    constructor(source: Parcel) : this() {
        val parceled = GsonHolder.gson.fromJson(source.readString(), TeamUser::class.java)
        read(parceled)
        email = parceled.email
        mobile = parceled.mobile
    }
}
