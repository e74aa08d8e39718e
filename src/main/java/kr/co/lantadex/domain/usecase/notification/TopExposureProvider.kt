/*
 * Picks the content for the top of the notifications list from remote config. Only the SURVEY type
 * triggers a lookup, and that lookup asks the survey source for the first available survey.
 */
package kr.co.lantadex.domain.usecase.notification

import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigNotificationsTopExposure
import kr.co.lantadex.data.entity.third.remoteconfig.TopExposureType
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.domain.interactor.survey.SurveyListResult
import kr.co.lantadex.domain.interactor.survey.SurveyListSource
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure.Status
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure.TopExposureResult

class TopExposureProvider(private val surveyInteractor: SurveyListSource,
                          private val remoteConfig: RemoteConfigNotificationsTopExposure?) : NotificationsTopExposure {
    override fun get(): NotificationsTopExposure.TopExposureResult {
        // A null remote config makes the safe call yield null. Null, like any type other than
        // SURVEY, falls to the else branch and gives Unavailable.
        return when (remoteConfig?.topExposureType) {
            TopExposureType.SURVEY -> {
                // Asks for one available survey, starting at cursor "0". The source returns its
                // result directly, so get blocks the caller until the lookup finishes.
                val result = surveyInteractor.list(Status.AVAILABLE.value, CursorPageRequest(startCursor = "0", per = 1))
                when (result) {
                    is SurveyListResult.Surveys -> {
                        // An empty page gives NoSurvey, which is distinct from Unavailable. Both
                        // Error and Failure results collapse into Unavailable.
                        if (result.surveys.isEmpty()) TopExposureResult.NoSurvey
                        else TopExposureResult.SurveyExposure(result.surveys.first())
                    }
                    is SurveyListResult.Error, is SurveyListResult.Failure -> TopExposureResult.Unavailable
                }
            }
            else -> TopExposureResult.Unavailable
        }
    }
}
