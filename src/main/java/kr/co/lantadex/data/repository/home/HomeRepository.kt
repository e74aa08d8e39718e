package kr.co.lantadex.data.repository.home

import kr.co.lantadex.domain.entity.home.HomeItemEntity
import kr.co.lantadex.domain.usecase.home.HomeResult

/**
 * The home screen's data: the home layout and the items of one widget.
 */
interface HomeRepository {
    fun home(): HomeResult<HomeItemEntity>

    fun widgetList(format: String, contents: String, queryMap: HashMap<String, Any>): HomeResult<List<Any>>
}
