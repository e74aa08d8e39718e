/*
 * Outcome of a survey list request: the surveys, a failure with a message, or an error with a
 * message.
 */
package kr.co.lantadex.domain.interactor.survey

import kr.co.lantadex.data.entity.survey.Survey

sealed class SurveyListResult {
    class Surveys(val surveys: List<Survey>) : SurveyListResult()
    class Failure(val message: String?) : SurveyListResult()
    class Error(val message: String?) : SurveyListResult()
}
