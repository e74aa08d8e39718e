package kr.co.lantadex.data.entity.career

import com.google.gson.annotations.SerializedName

/**
 * Who wrote a job offer message: the user's open profile or the offering recruiter.
 */
data class JobOfferMessageSender(
    val id: Long? = null,
    val type: TYPE? = null,
    val name: String? = null,
    val position: String? = null,
    val company: String? = null,
    @SerializedName("profile_image_url")
    val profileImageUrl: String? = null,
) {
    enum class TYPE {
        @SerializedName("open_profile")
        OPEN_PROFILE,

        @SerializedName("recruiter")
        RECRUITER
    }

    /**
     * Name and position joined by a space, blanks skipped, e.g. "Kim Manager".
     */
    fun formatSenderName(): String {
        return listOfNotNull(name, position)
            .filter { it.isNotBlank() }
            .joinToString(" ")
    }
}
