/*
 * Supplies Dagger bindings for the board screen's view and its post filter store.
 */
package kr.co.lantadex.ui.community.detail.board

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomePresenter

@Module
class BoardModule {

  /**
   * Casts the injected fragment, so a fragment that does not implement CommunityHomeView throws
   * ClassCastException here.
   */
  @Provides
  fun provideView(fragment: InjectionFragment): CommunityHomePresenter.CommunityHomeView = fragment as CommunityHomePresenter.CommunityHomeView

  /**
   * Backs CommunityFilterStore with a CommunityFilterRepository over the injected DAO.
   */
  @Provides
  fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore = CommunityFilterRepository(communityFilterDao)
}
