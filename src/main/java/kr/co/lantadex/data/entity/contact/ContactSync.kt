/*
 * Describes a contact-sync link for one provider and account, with timestamps Gson maps from
 * snake_case keys; the status text decides whether it is active, inactive or expired.
 */
package kr.co.lantadex.data.entity.contact

import com.google.gson.annotations.SerializedName

import java.util.Date

class ContactSync {
    companion object {
        const val PROVIDER_GOOGLE = "google"

        private const val STATUS_ACTIVE = "active"
        private const val STATUS_EXPIRED = "expired"
        private const val STATUS_INACTIVE = "inactive"

        @JvmStatic
        fun isAvailable(sync: ContactSync?): Boolean {
            return sync != null && sync.isActive()
        }

        @JvmStatic
        fun matchOauthToProvider(provider: String): String {
            return when (provider) {
                "google_plus" -> PROVIDER_GOOGLE
                else -> ""
            }
        }
    }

    var id: Long = 0 // Pk
    var provider: String = ""
    var account: String = "" // User's account
    var status: String = ""
    @SerializedName("created_at") var createdAt: Date? = null
    @SerializedName("updated_at") var updatedAt: Date? = null
    @SerializedName("last_synced_at") var lastSyncedAt: Date? = null // 마지막 연락처 sync 날짜

    fun isActive(): Boolean {
        return status == STATUS_ACTIVE
    }

    fun isInactive(): Boolean {
        return status == STATUS_INACTIVE
    }

    fun isExpired(): Boolean {
        return status == STATUS_EXPIRED
    }
}
