/*
 * Provides the community service interfaces, each built by CommunityApiFactory.getInstance from
 * the interface's class literal. Dagger picks a provider by its return type, so injecting
 * PollService, for example, runs providePollApi, and the method names matter only for reading. No
 * method carries a scope annotation, so each injection calls its method again, and whether that
 * yields a shared object depends on CommunityApiFactory.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.factory.CommunityApiFactory
import kr.co.lantadex.data.retrofit.service.community.BestCommentService
import kr.co.lantadex.data.retrofit.service.community.BestPostPreviewService
import kr.co.lantadex.data.retrofit.service.community.BestPostService
import kr.co.lantadex.data.retrofit.service.community.BoardService
import kr.co.lantadex.data.retrofit.service.community.CommentService
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService
import kr.co.lantadex.data.retrofit.service.community.CommunityService
import kr.co.lantadex.data.retrofit.service.community.ContentVisibilityService
import kr.co.lantadex.data.retrofit.service.community.InsightsCommunityService
import kr.co.lantadex.data.retrofit.service.community.MyCommentService
import kr.co.lantadex.data.retrofit.service.community.MyPostService
import kr.co.lantadex.data.retrofit.service.community.NewPostCountService
import kr.co.lantadex.data.retrofit.service.community.NicknameService
import kr.co.lantadex.data.retrofit.service.community.NotificationSettingService
import kr.co.lantadex.data.retrofit.service.community.PollService
import kr.co.lantadex.data.retrofit.service.community.PostSearchService
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService
import kr.co.lantadex.data.retrofit.service.community.ProfileService
import kr.co.lantadex.data.retrofit.service.community.RankingService
import kr.co.lantadex.data.retrofit.service.community.RecommendationPostService
import kr.co.lantadex.data.retrofit.service.community.UserBlockService

/**
 * A component that includes this module must not bind any of these return types elsewhere, or
 * Dagger reports a duplicate binding at compile time.
 */
@Module
class CommunityApiModule {

	@Provides
	fun provideCommunityApi(): CommunityService {
		return CommunityApiFactory.getInstance(CommunityService::class.java)
	}

	@Provides
	fun provideCommunityNewPostCountAPI(): NewPostCountService {
		return CommunityApiFactory.getInstance(NewPostCountService::class.java)
	}

	@Provides
	fun provideCommunityBestPreviewApi(): BestPostPreviewService {
		return CommunityApiFactory.getInstance(BestPostPreviewService::class.java)
	}

	@Provides
	fun provideBoardApi(): BoardService {
		return CommunityApiFactory.getInstance(BoardService::class.java)
	}

	@Provides
	fun providePostApi(): PostService {
		return CommunityApiFactory.getInstance(PostService::class.java)
	}

	@Provides
	fun providePollApi(): PollService {
		return CommunityApiFactory.getInstance(PollService::class.java)
	}

	/**
	 * BestPostService and BestPostPreviewService are separate types with separate providers, as
	 * are CommentService and BestCommentService below, and one cannot stand in for the other at an
	 * injection site.
	 */
	@Provides
	fun provideBestPostApi(): BestPostService {
		return CommunityApiFactory.getInstance(BestPostService::class.java)
	}

	@Provides
	fun provideCommentApi(): CommentService {
		return CommunityApiFactory.getInstance(CommentService::class.java)
	}

	@Provides
	fun provideBestCommentApi(): BestCommentService {
		return CommunityApiFactory.getInstance(BestCommentService::class.java)
	}

	/**
	 * The method name says member, but the binding is CommunityMembershipService, and callers must
	 * request that type.
	 */
	@Provides
	fun provideMemberApi(): CommunityMembershipService {
		return CommunityApiFactory.getInstance(CommunityMembershipService::class.java)
	}

	@Provides
	fun provideMyPostApi(): MyPostService {
		return CommunityApiFactory.getInstance(MyPostService::class.java)
	}

	@Provides
	fun provideMyCommentApi(): MyCommentService {
		return CommunityApiFactory.getInstance(MyCommentService::class.java)
	}

	@Provides
	fun provideNicknameApi(): NicknameService {
		return CommunityApiFactory.getInstance(NicknameService::class.java)
	}

	@Provides
	fun provideSearchPostApi(): PostSearchService {
		return CommunityApiFactory.getInstance(PostSearchService::class.java)
	}

	@Provides
	fun provideNotificationSettingApi(): NotificationSettingService {
		return CommunityApiFactory.getInstance(NotificationSettingService::class.java)
	}

	/**
	 * UserBlockService is requested by type like the rest, so removing this method makes every
	 * class that injects it fail to compile.
	 */
	@Provides
	fun provideUserBlockApi(): UserBlockService {
		return CommunityApiFactory.getInstance(UserBlockService::class.java)
	}

	@Provides
	fun provideRankingApi(): RankingService {
		return CommunityApiFactory.getInstance(RankingService::class.java)
	}

	/**
	 * This ProfileService comes from the community service package, so it does not clash with the
	 * ProfileApi that BasicApiModule binds.
	 */
	@Provides
	fun provideRankingProfileApi(): ProfileService {
		return CommunityApiFactory.getInstance(ProfileService::class.java)
	}

	/**
	 * InsightsCommunityService and ContentVisibilityService go through CommunityApiFactory rather
	 * than MainApiFactory, like every other provider in this module.
	 */
	@Provides
	fun provideInsightCommunityApi(): InsightsCommunityService {
		return CommunityApiFactory.getInstance(InsightsCommunityService::class.java)
	}

	@Provides
	fun provideContentVisibilitySettingAPI(): ContentVisibilityService {
		return CommunityApiFactory.getInstance(ContentVisibilityService::class.java)
	}

	/**
	 * ProfilePostService and ProfileService are separate bindings, and requesting one never
	 * supplies the other.
	 */
	@Provides
	fun provideProfilesPostsAPI(): ProfilePostService {
		return CommunityApiFactory.getInstance(ProfilePostService::class.java)
	}

	@Provides
	fun provideRecommendationPostAPI(): RecommendationPostService {
		return CommunityApiFactory.getInstance(RecommendationPostService::class.java)
	}
}
