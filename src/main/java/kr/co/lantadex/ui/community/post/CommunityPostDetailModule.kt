/*
 * Supplies the post detail screen's Dagger graph. Besides the comment, filter and checker bindings
 * that the comments module also has, it builds a native ad controller from remote configuration, a
 * career-year use case, a community join use case and two poll use cases. The view and ad bindings
 * take the activity and context from the graph. The poll use cases are given RxJava schedulers
 * directly rather than the injected SchedulerProvider. No method is scoped, so each request for a
 * type runs its provider again.
 */
package kr.co.lantadex.ui.community.post

import android.content.Context
import dagger.Module
import dagger.Provides
import kr.co.lantadex.dagger.injection.InjectionActivity
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigAd
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.helper.community.PollContract
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReaderImpl
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.CommunityMembershipChecker
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.domain.usecase.community.InsightCommunityChecker
import kr.co.lantadex.domain.usecase.community.PollLoadUseCase
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.domain.usecase.community.PollVoteUseCase
import kr.co.lantadex.domain.usecase.community.PollVoteUseCaseImpl
import kr.co.lantadex.ui.ads.AdController
import kr.co.lantadex.ui.ads.NativeAdController
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter
import kr.co.lantadex.ui.community.usecase.CareerYearSaveUseCase
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCaseImpl
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCase
import kr.co.lantadex.ui.community.usecase.CommunityJoinUseCaseImpl
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.third.RemoteConfigManager
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 상세 게시물 화면에서 사용되는 디펜던시 모듈
 */

@Module
class CommunityPostDetailModule {

	/**
	 * Fails with ClassCastException if the injected activity does not implement the post detail
	 * view.
	 */
	@Provides
	fun provideView(activity: InjectionActivity): CommunityPostDetailPresenter.CommunityPostDetailView {
		return activity as CommunityPostDetailPresenter.CommunityPostDetailView
	}

	/**
	 * The ad settings are looked up in remote configuration under the key communityPostAdConfig as
	 * a RemoteConfigAd each time this provider runs. They are then passed, with the context, to a
	 * new NativeAdController.
	 */
	@Provides
	fun provideGetAds(context: Context): AdController {
		return NativeAdController(context, RemoteConfigManager.getConfigByType(RemoteConfigAd::class.java, "communityPostAdConfig"))
	}

	/**
	 * Unscoped, so each injection point gets its own CachedJobCategoryReaderImpl.
	 */
	@Provides
	fun provideGetUserJobCategories(): CachedJobCategoryReader {
		return CachedJobCategoryReaderImpl()
	}

	/**
	 * Combines the expert option source and the expert profile service with the scheduler provider
	 * into one CareerYearSaveUseCase.
	 */
	@Provides
	fun provideCareerYearSelectUseCaseInteractor(expertDownloadInteractor: ExpertOptionsSource, expertInteractor: ExpertProfileService, scheduler: SchedulerProvider): CareerYearUseCase {
		return CareerYearSaveUseCase(expertDownloadInteractor, expertInteractor, scheduler)
	}

	@Provides
	fun provideCommentEditorUseCaseInteractor(scheduler: SchedulerProvider, commentInteractor: CommentRepository,
	                                          nicknameInteractor: NicknameContract, subscription: rx.subscriptions.CompositeSubscription): CommentUseCase {
		return CommentUseCaseImpl(scheduler, commentInteractor, nicknameInteractor, subscription)
	}

	/**
	 * The join use case takes five collaborators from the graph: both expert sources, the member
	 * and community repositories, and the scheduler provider.
	 */
	@Provides
	fun provideCommunityStackDialogUseCase(expertDownloadInteractor: ExpertOptionsSource, expertInteractor: ExpertProfileService,
	                                       memberInteractor: CommunityMemberRepository, communityInteractor: CommunityRepository, scheduler: SchedulerProvider): CommunityJoinUseCase {
		return CommunityJoinUseCaseImpl(expertDownloadInteractor, expertInteractor, memberInteractor, communityInteractor, scheduler)
	}

	@Provides
	fun provideCommunityFilterDataSource(communityFilterDao: CommunityFilterDao): CommunityFilterStore {
		return CommunityFilterRepository(communityFilterDao)
	}

	/**
	 * Returns the checker unchanged, so requests for CommunityMembershipCheck resolve to it.
	 */
	@Provides
	fun provideIsJoinableCommunityUseCase(isJoinableCommunityUseCaseImpl: CommunityMembershipChecker): CommunityMembershipCheck {
		return isJoinableCommunityUseCaseImpl
	}

	@Provides
	fun provideHasInsightCommunitiesUseCase(hasInsightCommunityPermissionUseCase: InsightCommunityChecker): InsightCommunityCheck {
		return hasInsightCommunityPermissionUseCase
	}

	/**
	 * Schedulers.io() and AndroidSchedulers.mainThread() are passed explicitly, so these poll use
	 * cases do not go through SchedulerProvider.
	 */
	@Provides
	fun provideGetPollUseCase(pollInteractor: PollContract): PollLoader {
		return PollLoadUseCase(pollInteractor, Schedulers.io(), AndroidSchedulers.mainThread())
	}

	/**
	 * Uses the same scheduler pair and the same PollContract as the poll loader.
	 */
	@Provides
	fun provideParticipateInPollUseCase(pollInteractor: PollContract): PollVoteUseCase {
		return PollVoteUseCaseImpl(pollInteractor, Schedulers.io(), AndroidSchedulers.mainThread())
	}
}
