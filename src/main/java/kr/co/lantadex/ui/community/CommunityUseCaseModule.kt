/*
 * Supplies the community detail screen's dependencies. It casts the injected activity to the
 * detail presenter's view and builds the join and career-year use cases from shared data-layer
 * services. It also exposes the graph's InsightCommunityChecker as InsightCommunityCheck. The
 * constructor calls are unscoped, so each request builds new use-case objects.
 */
package kr.co.lantadex.ui.community

import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker
import kr.co.lantadex.ui.community.detail.CommunityDetailPresenter
import kr.co.lantadex.ui.community.usecase.CareerYearSaveUseCase
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCase
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCaseImpl
import kr.co.lantadex.util.scheduler.SchedulerProvider

@Module
class CommunityUseCaseModule {

  /**
   * The InjectionActivity must implement CommunityDetailView, or the cast throws
   * ClassCastException during injection.
   */
  @Provides
  fun provideView(activity: InjectionActivity): CommunityDetailPresenter.CommunityDetailView {
    return activity as CommunityDetailPresenter.CommunityDetailView
  }

  /**
   * Mirrors the provider in CommunityMainViewModule argument for argument.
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
   * CareerYearSaveUseCase takes only the expert options source, the profile service and the
   * scheduler, not the community repositories that the join use case receives.
   */
  @Provides
  fun provideCareerYearSelectUseCaseInteractor(
    expertDownloadInteractor: ExpertOptionsSource,
    expertInteractor: ExpertProfileService,
    scheduler: SchedulerProvider
  ): CareerYearUseCase {
    return CareerYearSaveUseCase(

      expertDownloadInteractor,
      expertInteractor,
      scheduler
    )
  }

  /**
   * Pass-through binding; the instance is whatever the graph builds for InsightCommunityChecker.
   */
  @Provides
  fun provideHasInsightCommunityPermissionUseCase(
    hasInsightCommunityPermissionUseCaseImpl: InsightCommunityChecker
  ): InsightCommunityCheck {
    return hasInsightCommunityPermissionUseCaseImpl
  }

}
