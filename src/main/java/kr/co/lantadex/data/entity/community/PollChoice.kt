/*
 * Holds one poll option, whether it was chosen, and its results.
 */
package kr.co.lantadex.data.entity.community

data class PollChoice(
    val id: Long,

    val title: String,

    val chose: Boolean,

    val results: List<PollResult>
)
