/*
 * Sort orders for job postings, each tied to its string value.
 */
package kr.co.lantadex.data.entity.career

enum class JobPostingOrder(val value: String) {
    ID_DESC(value = "id_desc"),
    PUBLISHED_ASC_CLOSED_DESC(value = "published_asc_closed_desc");

    companion object {
        /**
         * Returns null for a null or unmatched string; no default order is picked.
         */
        fun from(value: String?): JobPostingOrder? = values().firstOrNull { it.value == value }
    }
}
