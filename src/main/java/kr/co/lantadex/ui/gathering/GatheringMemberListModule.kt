/*
 * Provides the member list view by casting the fragment, a first-name-sorted StackSearchModel that
 * is also returned as the SearchModel, and a logger keyed gatheringRoom.
 */
package kr.co.lantadex.ui.gathering

import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.ui.gathering.member.GatheringMemberPresenter

class GatheringMemberListModule {
    fun provideMemberListView(fragment: InjectionFragment): GatheringMemberPresenter.GatheringMemberView {
        return fragment as GatheringMemberPresenter.GatheringMemberView
    }

    fun provideSearchModel(stackSearchModel: StackSearchModel): SearchModel = stackSearchModel

    fun provideStackSearchModel(): StackSearchModel {
        // isSearchMode keeps its default here, unlike the gathering list module, which turns it
        // on.
        return StackSearchModel().apply {
            sortType = "first_name"
        }
    }

    fun provideLogger(): Logger = PayloadLogger("gatheringRoom")
}
