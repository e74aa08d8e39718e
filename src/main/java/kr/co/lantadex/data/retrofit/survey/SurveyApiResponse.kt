/*
 * Envelope for survey API bodies: an optional payload plus optional paging and message metadata.
 */
package kr.co.lantadex.data.retrofit.survey

data class SurveyApiResponse<T>(
    val data: T? = null,
    val meta: SurveyMetaInfo? = null
)
