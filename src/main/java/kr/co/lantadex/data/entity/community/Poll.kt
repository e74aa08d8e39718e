/*
 * Describes a poll with its choices, participant count, end time, enabled and participated state,
 * and the allowChoiceDuplicates flag.
 */
package kr.co.lantadex.data.entity.community

import java.util.Date

data class Poll(

    val id: Long,

    val title: String,

    val choices: List<PollChoice>,

    val participantCount: Long,

    val endsAt: Date,

    val enabled: Boolean,

    val participated: Boolean,

    val allowChoiceDuplicates: Boolean
)
