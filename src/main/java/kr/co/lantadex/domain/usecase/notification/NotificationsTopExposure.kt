/*
 * Describes what the top of the notifications list can show: nothing, a no-survey state, or one
 * survey. Status holds the status strings used in survey queries.
 */
package kr.co.lantadex.domain.usecase.notification

import kr.co.lantadex.data.entity.survey.Survey

interface NotificationsTopExposure {
    fun get(): TopExposureResult

    enum class Status(val value: String) {
        AVAILABLE("available"),
        COMPLETED("completed")
    }

    sealed class TopExposureResult {
        object Unavailable : TopExposureResult()
        object NoSurvey : TopExposureResult()
        class SurveyExposure(val survey: Survey) : TopExposureResult()
    }
}
