/*
 * Job posting status filter, each constant tied to its string value.
 */
package kr.co.lantadex.data.entity.career

enum class JobPostingStatus(val value: String) {
    ALL(value = "all"),
    PUBLISHED(value = "published"),
    CLOSED(value = "closed");

    companion object {

        /**
         * A null or unknown string falls back to ALL, so this never returns null.
         */
        fun from(value: String?): JobPostingStatus = values().firstOrNull { it.value == value } ?: ALL
    }
}
