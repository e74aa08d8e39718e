/*
 * Gson shape of a full poll, holding its choices, participant count, end time, and enabled,
 * participated and duplicate-choice flags.
 */
package kr.co.lantadex.data.entity.community.api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is a non-null Kotlin type, but Gson fills them by reflection, so a missing key
 * can still leave null inside.
 */
data class PollResponse(
        @SerializedName(value = "id")
        val id: Long,
        @SerializedName(value = "title")
        val title: String,
        @SerializedName(value = "choices")
        val choices: List<PollChoiceResponse>,
        @SerializedName(value = "participant_count")
        val participantCount: Long,
        @SerializedName(value = "ends_at")
        val endsAt: Date,
        @SerializedName(value = "enabled")
        val enabled: Boolean,
        @SerializedName(value = "participated")
        val participated: Boolean,
        @SerializedName(value = "allow_choice_duplicates")
        val allowChoiceDuplicates: Boolean,
)
