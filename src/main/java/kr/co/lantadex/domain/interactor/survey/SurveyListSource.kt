package kr.co.lantadex.domain.interactor.survey

import kr.co.lantadex.data.helper.CursorPageRequest

interface SurveyListSource {
    /**
     * Surveys of one status; paging is cursor-based.
     */
    fun list(status: String, cursor: CursorPageRequest): SurveyListResult
}
