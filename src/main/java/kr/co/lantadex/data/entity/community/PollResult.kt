/*
 * Pairs a name with a Long count, with no Parcelable support.
 */
package kr.co.lantadex.data.entity.community

data class PollResult(
    val name: String,
    val count: Long
)
