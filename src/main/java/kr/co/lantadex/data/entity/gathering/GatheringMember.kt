/*
 * Models a member's place in a gathering: user id, stack, role and status, read from JSON and made
 * parcelable through AbstractParcel and a GsonCreator. createdAt accepts either the createdAt or
 * the created_at key. Unlike Gathering, equality compares every field. So a stub from
 * newDataObserverInstance equals only a member whose other fields are all still zero or null.
 */
package kr.co.lantadex.data.entity.gathering

import com.google.gson.annotations.SerializedName
import java.util.Date
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.data.preferences.SessionPreferences

data class GatheringMember(
    var id: Long = 0,
    @SerializedName("user_id")
    var userId: Long = 0,
    var stack: Stack? = null,
    var role: String? = null,
    var status: String? = null,
    @SerializedName(value = "createdAt", alternate = ["created_at"])
    var createdAt: Date? = null,
    @SerializedName("updated_at")
    var updatedAt: Date? = null
) : AbstractParcel(), IdentifiableLong {
    override val identity get() = id

    /**
     * True only for the exact string "admin"; a null role or "member" gives false.
     */
    fun isAdmin() = role == ROLE_ADMIN
    /**
     * Compares userId with the value SessionPreferences.ID() returns, so it does not depend on
     * role: a member can be admin without being master, or the reverse.
     */
    fun isMaster() = userId == SessionPreferences.ID()

    override fun toString() =
        "Gathering{" +
            "stack=$stack, " +
            "role='$role', " +
            "status='$status', " +
            "createdAt=$createdAt, " +
            "updatedAt=$updatedAt" +
            "}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is kr.co.lantadex.data.entity.gathering.GatheringMember) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (stack != other.stack) return false
        if (role != other.role) return false
        if (status != other.status) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Each nullable field adds 0 when null, and the same seven fields are used as in equals, so
     * equal members give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (stack?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = GsonCreator(GatheringMember::class.java)

        val ROLE_ADMIN = "admin"
        val ROLE_MEMBER = "member"

        const val GATHERING_MEMBER_INTENT_KEY = "GATHERING_MEMBER_INTENT_KEY"
        const val GATHERING_MEMBER_ID_INTENT_KEY = "GATHERING_MEMBER_ID_INTENT_KEY"

        /**
         * Only id is set, so the result is equal to another member only if that member also has
         * userId 0 and null stack, role, status and dates.
         */
        fun newDataObserverInstance(id: Long) =
            GatheringMember().apply {
                this.id = id
            }
    }
}
