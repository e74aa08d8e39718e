/*
 * Paging and message metadata of a survey response, mapped by Gson from snake_case keys; absent
 * counts stay 0. SurveyExecutor takes message from here for its exception.
 */
package kr.co.lantadex.data.retrofit.survey

import com.google.gson.annotations.SerializedName

data class SurveyMetaInfo(
    @SerializedName("previous_cursor")
    var previousCursor: String? = null,
    @SerializedName("next_cursor")
    var nextCursor: String? = null,
    @SerializedName("per")
    var per: Int = 0,
    @SerializedName("total_count")
    var totalCount: Int = 0,
    @SerializedName("message")
    var message: String? = null
)
