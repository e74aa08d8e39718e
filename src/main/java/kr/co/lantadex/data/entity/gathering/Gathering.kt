/*
 * Models a gathering read from JSON: Gson annotations map the snake_case keys to fields, and
 * AbstractParcel plus the GsonCreator-based CREATOR make it parcelable. Identity is the id alone,
 * since equals, hashCode and identity all use it. So a stub from newDataObserverInstance matches
 * any fully loaded gathering with the same id. compareTo negates the Date comparison: a gathering
 * created later than another gets 1 from Date.compareTo, which becomes -1, so it sorts first.
 */
package kr.co.lantadex.data.entity.gathering

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.json.GsonCreator

/**
 * Every constructor parameter has a default, which allows the no-argument construction used by
 * newDataObserverInstance. The Date() defaults hold the moment the object is built.
 */
data class Gathering(
    var id: Long = 0,
    val name: String = "",
    @SerializedName("member_count")
    val memberCount: Long = 0,
    val admins: List<Admin> = emptyList(),
    @SerializedName("invite_code")
    val inviteCode: String = "",
    @SerializedName("created_at")
    val createdAt: Date = Date(),
    @SerializedName("updated_at")
    val updatedAt: Date = Date()
) : AbstractParcel(), Comparable<Gathering>, IdentifiableLong {

    override val identity get() = id

    override fun toString() =
        "Gathering{" +
            "id=$id, " +
            "name='$name', " +
            "memberCount=$memberCount, " +
            "admin='$admins', " +
            "inviteCode='$inviteCode', " +
            "createdAt=$createdAt, " +
            "updatedAt=$updatedAt" +
            "}"

    override fun equals(other: Any?) =
        if (other !is Gathering) {
            false
        } else {
            id == other.id
        }

    // Newest first
    override fun compareTo(other: Gathering) = -createdAt.compareTo(other.createdAt)

    override fun hashCode(): Int {
        // Matches equals, which looks only at id.
        return id.hashCode()
    }

    data class Admin(
        @SerializedName("member_id")
        val memberId: Long,
        val name: String
    )

    companion object {
        @JvmField
        val CREATOR = GsonCreator(Gathering::class.java)

        const val GATHERING_INTENT_KEY = "GATHERING_INTENT_KEY"
        const val GATHERING_ID_INTENT_KEY = "GATHERING_ID_INTENT_KEY"

        /**
         * All fields except id keep their defaults, so the result is fit only where matching by id
         * is enough.
         */
        fun newDataObserverInstance(id: Long) =
            Gathering().apply {
                this.id = id
            }
    }
}
