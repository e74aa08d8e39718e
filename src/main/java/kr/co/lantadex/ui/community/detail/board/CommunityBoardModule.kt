/*
 * Dagger module for the board screen. It supplies the presenter's view by casting the injected
 * fragment, and a CommunityFilterStore backed by the filter DAO.
 */
package kr.co.lantadex.ui.community.detail.board

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore

@Module
class CommunityBoardModule {

    @Provides
    fun provideView(fragment: InjectionFragment): BoardPresenter.BoardView {
        // Throws ClassCastException if the injected fragment does not implement BoardView.
        return fragment as BoardPresenter.BoardView
    }

    @Provides
    fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore {
        // Each injection builds a new repository over the given DAO.
        return CommunityFilterRepository(communityFilterDao)
    }
}
