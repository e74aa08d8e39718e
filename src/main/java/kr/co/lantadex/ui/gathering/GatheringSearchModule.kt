/*
 * Provides a StackSearchModel sorted by first name and returns that same argument when a
 * SearchModel is requested.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel

class GatheringSearchModule {

    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel = stackSearchModel

    fun provideStackSearchModel(): StackSearchModel {
        return StackSearchModel().apply {
            sortType = "first_name"
        }
    }
}
