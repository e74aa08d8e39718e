/*
 * Supplies the objects the best-preview screen needs. It casts the injected InjectionActivity to
 * the presenter's view and wraps the filter DAO in a repository. It also maps the use-case and
 * job-category reader interfaces to concrete implementations. No method is scoped, so the methods
 * that call constructors build a new object on every request.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReaderImpl
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCaseImpl
import kr.co.lantadex.ui.community.best.CommunityBestPresenter

/**
 * 단순히 dagger 에서 필요한 체인의 개체들을 만들어낸다.
 * 이 곳에서 생성된 Class 들이 ui 클래스들에 inject 되는 것
 */
@Module
class CommunityBestViewModule {

  /**
   * Casts rather than converts: the bound InjectionActivity must implement CommunityBestView, or
   * injection fails with ClassCastException.
   */
  @Provides
  fun provideView(activity: InjectionActivity): CommunityBestPresenter.CommunityBestView {
    return activity as CommunityBestPresenter.CommunityBestView
  }

  /**
   * Wraps the DAO from the graph in a new CommunityFilterRepository, exposed only as
   * CommunityFilterStore.
   */
  @Provides
  fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore {
    return CommunityFilterRepository(communityFilterDao)
  }

  /**
   * Binds the interface to whatever instance the graph supplies for BestPreviewListUseCaseImpl,
   * passed through without wrapping.
   */
  @Provides
  fun provideBestPreviewUseCase(
    bestPreviewUseCase: BestPreviewListUseCaseImpl
  ): BestPreviewListUseCase {
    return bestPreviewUseCase
  }

  @Provides
  fun provideGetUserJobCategories(

  ): CachedJobCategoryReader {
    return CachedJobCategoryReaderImpl()
  }
}
