/*
 * Per-stage job application tallies; any stage left out at construction defaults to zero.
 */
package kr.co.lantadex.data.entity.career

private const val DEFAULT_COUNT = 0

data class JobApplicationCount(
    val applied: Int = DEFAULT_COUNT,
    val resumeAccepted: Int = DEFAULT_COUNT,
    val finalAccepted: Int = DEFAULT_COUNT,
    val rejected: Int = DEFAULT_COUNT,
)
