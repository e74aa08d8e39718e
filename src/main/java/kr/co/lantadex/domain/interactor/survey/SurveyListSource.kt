package kr.co.lantadex.domain.interactor.survey

import kr.co.lantadex.data.helper.CursorPageRequest

interface SurveyListSource {
    /**
     * keyword may be null; paging is cursor-based.
     */
    fun list(keyword: String?, page: CursorPageRequest): SurveyListResult
}
