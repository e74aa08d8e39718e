/*
 * Holds a sharebook request's ids; includes is ["memo"] when memos are included, and otherwise
 * null rather than empty.
 */
package kr.co.lantadex.data.helper.stack.sharebook

internal class SharebookRequest(
        val teamId: Long
    , val sharebookId: Long
    , val stackIds: List<Long>
    , val isMemoIncluded: Boolean
) {
    val includes : List<String>?

    init {
        includes = when {
            isMemoIncluded -> mutableListOf<String>().apply { this += "memo" }
            else -> null
        }
    }
}
