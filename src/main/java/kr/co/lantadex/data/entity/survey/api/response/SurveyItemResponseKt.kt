/*
 * Maps an API survey item to the domain Survey by copying each field and building a Reward from
 * the nested reward; JvmName sets the Java facade class name.
 */
@file:JvmName("SurveyItemResponseKt")

package kr.co.lantadex.data.entity.survey.api.response

import kr.co.lantadex.data.entity.survey.Reward
import kr.co.lantadex.data.entity.survey.Survey

// Alıcı nesne kullanılmaz; dönüşüm parametre üzerinden yapılır
fun SurveyItemResponse.toEntity(surveyItemResponse: SurveyItemResponse): Survey {
    // Null trackingUrl and reward imageUrl pass through as null, with no defaults substituted.
    return Survey(
        id = surveyItemResponse.id,
        title = surveyItemResponse.title,
        period = surveyItemResponse.expectedElapsedTime,
        surveyUrl = surveyItemResponse.surveyUrl,
        trackingUrl = surveyItemResponse.trackingUrl,
        reward = Reward(
            imageUrl = surveyItemResponse.reward.imageUrl,
            description = surveyItemResponse.reward.description
        )
    )
}
