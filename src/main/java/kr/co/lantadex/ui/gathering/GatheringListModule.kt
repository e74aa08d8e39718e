/*
 * Provides the gathering list's view by casting the fragment, a StackSearchModel, and a logger.
 * SearchModel requests are served by returning the StackSearchModel argument as its supertype.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.ui.gathering.list.GatheringListPresenter

class GatheringListModule {
    fun provideGatheringListView(fragment: InjectionFragment): GatheringListPresenter.GatheringListView {
        return fragment as GatheringListPresenter.GatheringListView
    }

    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel = stackSearchModel


    fun provideStackSearchModel(): StackSearchModel {
        // Starts sorted by first name with search mode on; the member list and search modules
        // leave isSearchMode unset.
        return StackSearchModel().apply {
            sortType = "first_name"
            isSearchMode = true
        }
    }

    /**
     * The gatheringEntry key separates this screen's logging from the member list's gatheringRoom
     * logger.
     */
    fun provideLogger(): Logger = PayloadLogger("gatheringEntry")
}
