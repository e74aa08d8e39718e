/*
 * Supplies the community main fragment's dependencies. It casts the fragment to the presenter's
 * view and maps use-case and source interfaces onto the implementations the graph supplies. It
 * also builds the join use case and the filter store, and reads remote-config and client-config
 * values. All methods are unscoped, so Dagger calls them again for every injection that needs
 * them, and config values are re-read each time.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionFragment
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.clientconfig.CommunityNoticeConfig
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationConfig
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationInduceBannerConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityMainFeedConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunitySelectJobCategoryView
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReaderImpl
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.interactor.community.JobCategoryCache
import kr.co.lantadex.domain.interactor.community.JobCategoryCacheImpl
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCaseImpl
import kr.co.lantadex.domain.usecase.community.CommunityListQuery
import kr.co.lantadex.domain.usecase.community.LatestPostListSource
import kr.co.lantadex.domain.usecase.community.LatestPostListSourceImpl
import kr.co.lantadex.domain.usecase.community.LatestPostListUseCase
import kr.co.lantadex.domain.usecase.community.LatestPostsUseCase
import kr.co.lantadex.domain.usecase.community.NewPostCountQuery
import kr.co.lantadex.domain.usecase.community.NewPostCountUseCase
import kr.co.lantadex.domain.usecase.community.RecommendationsUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.community.list.CommunityMainPresenter
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCase
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCaseImpl
import kr.co.lantadex.util.clientconfig.ClientConfigArgumentKey
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.scheduler.SchedulerProvider

/**
 * 단순히 dagger 에서 필요한 체인의 개체들을 만들어낸다.
 * 이 곳에서 생성된 Class 들이 ui 클래스들에 inject 되는 것
 */
@Module
class CommunityMainViewModule {

  /**
   * The fragment bound as InjectionFragment must implement CommunityMainView, or this cast
   * throws ClassCastException.
   */
  @Provides
  fun provideView(fragment: InjectionFragment): CommunityMainPresenter.CommunityMainView {
    return fragment as CommunityMainPresenter.CommunityMainView
  }

  /**
   * Creates a fresh CachedJobCategoryReaderImpl per request; the module keeps no instance, so two
   * injection points get different objects.
   */
  @Provides
  fun provideGetUserJobCategories(
  ): CachedJobCategoryReader {
    return CachedJobCategoryReaderImpl()
  }

  /**
   * Same pattern as the reader: a new JobCategoryCacheImpl on each request, with nothing held in
   * the module.
   */
  @Provides
  fun provideCacheJobCategories(): JobCategoryCache {
    return JobCategoryCacheImpl()
  }

  /**
   * Exposes the graph's LatestPostsUseCase as LatestPostListUseCase; only the declared type
   * changes, and the same object is passed through.
   */
  @Provides
  fun provideFeedPostsUseCase(
    feedPostsUseCase: LatestPostsUseCase
  ): LatestPostListUseCase {
    return feedPostsUseCase
  }

  /**
   * Pass-through binding from LatestPostListSourceImpl to its LatestPostListSource interface.
   */
  @Provides
  fun provideLatestPostsUseCase(latestPostsUseCase: LatestPostListSourceImpl): LatestPostListSource {
    return latestPostsUseCase
  }

  /**
   * Anything asking for CommunityListQuery through this module receives the RecommendationsUseCase
   * instance.
   */
  @Provides
  fun provideGetRecommendationsUseCase(
    useCase: RecommendationsUseCase
  ): CommunityListQuery {
    return useCase
  }

  /**
   * Identical to the binding in CommunityBestViewModule; both map BestPreviewListUseCase to
   * BestPreviewListUseCaseImpl.
   */
  @Provides
  fun provideBestPreviewUseCase(
    bestPreviewUseCase: BestPreviewListUseCaseImpl
  ): BestPreviewListUseCase {
    return bestPreviewUseCase
  }

  /**
   * Pass-through: NewPostCountQuery is served by the graph's NewPostCountUseCase instance.
   */
  @Provides
  fun provideGetNewPostCountListUseCase(
    getNewPostCountUseCase: NewPostCountUseCase
  ): NewPostCountQuery {
    return getNewPostCountUseCase
  }

  /**
   * Constructs CommunityJoinUseCaseImpl positionally from five graph dependencies.
   * CommunityUseCaseModule builds the same type with the same arguments, so a constructor change
   * must be applied in both places.
   */
  @Provides
  fun provideCommunityStackDialogUseCase(
    expertDownloadInteractor: ExpertOptionsSource,
    expertInteractor: ExpertProfileService,
    memberInteractor: CommunityMemberRepository,
    communityInteractor: CommunityRepository,
    scheduler: SchedulerProvider
  ): CommunityJoinUseCase {
    return CommunityJoinUseCaseImpl(
      expertDownloadInteractor,
      expertInteractor,
      memberInteractor,
      communityInteractor,
      scheduler
    )
  }

  /**
   * Same as in CommunityBestViewModule: each request wraps the DAO in a new
   * CommunityFilterRepository.
   */
  @Provides
  fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore {
    return CommunityFilterRepository(communityFilterDao)
  }

  /**
   * The return type is inferred from getConfigByType. The string key selects the remote entry, and
   * the class argument gives the type it is read as.
   */
  @Provides
  fun provideRemoteConfigCommunityMainFeedConfig() = RemoteConfigManager.getConfigByType(
    RemoteConfigCommunityMainFeedConfig::class.java,
    "communityMainFeedConfig"
  )

  /**
   * Same lookup pattern, keyed by communitySelectJobCategoryViewConfig and typed as
   * RemoteConfigCommunitySelectJobCategoryView.
   */
  @Provides
  fun provideRemoteConfigCommunitySelectJobCategoryView() =
    RemoteConfigManager.getConfigByType(
      RemoteConfigCommunitySelectJobCategoryView::class.java,
      "communitySelectJobCategoryViewConfig"
    )

  /**
   * Because of erasure, the cast checks only that the value is a List, so element types are never
   * verified here.
   */
  @Provides
  fun provideRemoteConfigInsightCommunityIds(): List<Long> {
    // 설정 값이 null 일 경우엔 ?: 엘비스 오퍼레이터를 이용하여 빈 리스트를 내뱉습니다.
    @Suppress("UNCHECKED_CAST")
    val result = RemoteConfigManager.getConfigByType(
      List::class.java,
      "communityInsightCommunities"
    ) as List<Long>?

    return result ?: emptyList()
  }

  /**
   * Bare, unqualified Boolean binding; any unqualified Boolean resolved through this module
   * receives this flag.
   */
  @Provides
  fun provideRemoteConfigHideRecommendationPostsTest(): Boolean {
    // javaObjectType passes the boxed java.lang.Boolean class instead of the primitive one, so the
    // lookup can yield a boxed value or null.
    val result = RemoteConfigManager.getConfigByType(
      Boolean::class.javaObjectType,
      "communityHideRecommendationPostsTest",
    )

    // A missing or null entry therefore reads as false.
    return result ?: false
  }

  /**
   * Nullable binding: injection sites must declare the type as nullable, since getConfig may
   * return null here.
   */
  @Provides
  fun provideCommunityNoticeConfig(): CommunityNoticeConfig? {
    return ClientConfigManager.getConfig(
      ClientConfigArgumentKey.COMMUNITY_MAIN_NOTICE,
      CommunityNoticeConfig::class.java
    )
  }

  /**
   * Same nullable client-config lookup, keyed by COMMUNITY_RECOMMENDATION_CONFIG.
   */
  @Provides
  fun provideCommunityRecommendationConfig(): CommunityRecommendationConfig? {
    return ClientConfigManager.getConfig(
      ClientConfigArgumentKey.COMMUNITY_RECOMMENDATION_CONFIG,
      CommunityRecommendationConfig::class.java
    )
  }

  /**
   * Same lookup for the recommendation induce banner; a null result is passed through unchanged.
   */
  @Provides
  fun provideCommunityRecommendationInduceBannerConfig(): CommunityRecommendationInduceBannerConfig? {
    return ClientConfigManager.getConfig(
      ClientConfigArgumentKey.COMMUNITY_RECOMMENDATION_INDUCE_BANNER_CONFIG,
      CommunityRecommendationInduceBannerConfig::class.java
    )
  }
}
