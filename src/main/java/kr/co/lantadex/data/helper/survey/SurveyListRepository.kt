/*
 * Loads a cursor page of surveys with a given status. The outcome comes back as a SurveyListResult
 * rather than as a thrown exception.
 */
package kr.co.lantadex.data.helper.survey

import kr.co.lantadex.data.entity.survey.api.response.SurveyItemResponse
import kr.co.lantadex.data.entity.survey.api.response.toEntity
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.survey2.SurveyService
import kr.co.lantadex.data.retrofit.survey.SurveyApiResponse
import kr.co.lantadex.data.retrofit.survey.SurveyExecutor
import kr.co.lantadex.domain.interactor.survey.SurveyListResult
import kr.co.lantadex.domain.interactor.survey.SurveyListSource

class SurveyListRepository(private val api: SurveyService) : SurveyListSource {
    private val executor = SurveyExecutor<SurveyApiResponse<List<SurveyItemResponse>>>()

    override fun list(status: String, cursor: CursorPageRequest): SurveyListResult {
        return try {
            val response = executor.get(api.list(status, cursor.per, cursor.startCursor, cursor.endCursor))
            // A missing response or data list yields an empty Surveys result, not an error.
            val surveys = response?.data?.map { item -> item.toEntity(item) } ?: emptyList()
            SurveyListResult.Surveys(surveys)
        } catch (error: ResponseException) {
            SurveyListResult.Error(error.message)
        } catch (throwable: Exception) {
            SurveyListResult.Failure(throwable.message)
        }
    }
}
