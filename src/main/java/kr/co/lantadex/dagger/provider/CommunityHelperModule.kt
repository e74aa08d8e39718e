/*
 * Binds the community data-access contracts to their implementations, mostly by wrapping one
 * injected community service interface in a helper or repository class. Dagger resolves each
 * requested interface type to one provider here, and the providers never call each other or keep
 * state, so the order of use does not matter. CommunityService, PostService and ProfilePostService
 * each feed two bindings, which differ only in return type. Exactly two providers take no
 * arguments and construct their helpers directly. All providers are unscoped, so each injection
 * point gets a new instance.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.community.BestCommentRepositoryImpl
import kr.co.lantadex.data.helper.community.BoardRepository
import kr.co.lantadex.data.helper.community.BoardRepositoryImpl
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommentRepositoryImpl
import kr.co.lantadex.data.helper.community.CommunityBestPreviewRepository
import kr.co.lantadex.data.helper.community.CommunityBestPreviewRepositoryImpl
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepositoryImpl
import kr.co.lantadex.data.helper.community.CommunityNotificationSettingRepository
import kr.co.lantadex.data.helper.community.CommunityNotificationSettingRepositoryImpl
import kr.co.lantadex.data.helper.community.CommunityPreviewRemote
import kr.co.lantadex.data.helper.community.CommunityPreviewSource
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.CommunityRepositoryImpl
import kr.co.lantadex.data.helper.community.CommunityUnreadRemote
import kr.co.lantadex.data.helper.community.CommunityUnreadSource
import kr.co.lantadex.data.helper.community.InsightCommunityRemote
import kr.co.lantadex.data.helper.community.InsightCommunityRepository
import kr.co.lantadex.data.helper.community.LatestPostRepository
import kr.co.lantadex.data.helper.community.LatestPostRepositoryImpl
import kr.co.lantadex.data.helper.community.MyCommentRepository
import kr.co.lantadex.data.helper.community.MyCommentRepositoryImpl
import kr.co.lantadex.data.helper.community.NewPostCountRepository
import kr.co.lantadex.data.helper.community.NewPostCountRepositoryImpl
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.helper.community.NicknameHelper
import kr.co.lantadex.data.helper.community.PollContract
import kr.co.lantadex.data.helper.community.PollHelper
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.PostHelper
import kr.co.lantadex.data.helper.community.PostListContract
import kr.co.lantadex.data.helper.community.PostListHelper
import kr.co.lantadex.data.helper.community.PostRepository
import kr.co.lantadex.data.helper.community.PostRepositoryImpl
import kr.co.lantadex.data.helper.community.PostSearchRepository
import kr.co.lantadex.data.helper.community.PostSearchRepositoryImpl
import kr.co.lantadex.data.helper.community.ProfilePostsContract
import kr.co.lantadex.data.helper.community.ProfilePostsCountContract
import kr.co.lantadex.data.helper.community.ProfilePostsCountHelper
import kr.co.lantadex.data.helper.community.ProfilePostsHelper
import kr.co.lantadex.data.helper.community.RankingContract
import kr.co.lantadex.data.helper.community.RankingHelper
import kr.co.lantadex.data.helper.community.RankingProfileHelper
import kr.co.lantadex.data.helper.community.RecommendationPostRepository
import kr.co.lantadex.data.helper.community.RecommendationPostRepositoryImpl
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.data.helper.community.UserBlockRepositoryImpl
import kr.co.lantadex.data.helper.community.VisibilitySettingRemote
import kr.co.lantadex.data.helper.community.VisibilitySettingSource
import kr.co.lantadex.data.helper.community.PostDetailRepository as BestCommentContract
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
import kr.co.lantadex.data.retrofit.service.community.PostSearchService
import kr.co.lantadex.data.retrofit.service.community.PostService
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService
import kr.co.lantadex.data.retrofit.service.community.ProfileService
import kr.co.lantadex.data.retrofit.service.community.RankingService
import kr.co.lantadex.data.retrofit.service.community.RecommendationPostService
import kr.co.lantadex.data.retrofit.service.community.UserBlockService
import kr.co.lantadex.domain.interactor.community.RankingProfileSource

/**
 * A stateless holder for the providers; Dagger needs an instance only because they are member
 * functions.
 */
@Module
class CommunityHelperModule {
    /**
     * CommunityService also backs provideCommunityPreviewsHelper. The two bindings differ only in
     * return type: CommunityRepository here and CommunityPreviewSource there.
     */
    @Provides
    fun provideCommunityHelper(api: CommunityService): CommunityRepository {
        return CommunityRepositoryImpl(api)
    }

    @Provides
    fun provideBoardHelper(api: BoardService): BoardRepository {
        return BoardRepositoryImpl(api)
    }

    @Provides
    fun provideCommunityBestPreviewHelper(api: BestPostPreviewService): CommunityBestPreviewRepository {
        return CommunityBestPreviewRepositoryImpl(api)
    }

    /**
     * NewPostCountRepository reads from its own NewPostCountService rather than PostService, so
     * new-post counts and unread data go through different service types.
     */
    @Provides
    fun provideCommunityNewPostCountHelper(api: NewPostCountService): NewPostCountRepository {
        return NewPostCountRepositoryImpl(api)
    }

    /**
     * Injection sites that ask for CommunityPreviewSource land here rather than on
     * CommunityRepository, even though both read from CommunityService.
     */
    @Provides
    fun provideCommunityPreviewsHelper(api: CommunityService): CommunityPreviewSource {
        return CommunityPreviewRemote(api)
    }

    /**
     * Takes no parameters, so nothing from the graph is passed to PostHelper; the same holds for
     * PollHelper below.
     */
    @Provides
    fun providePostHelper(): PostContract {
        return PostHelper()
    }

    @Provides
    fun providePollHelper(): PollContract {
        return PollHelper()
    }

    /**
     * PostService backs both LatestPostRepository here and CommunityUnreadSource at the end of the
     * module.
     */
    @Provides
    fun provideLatestPostHelper(api: PostService): LatestPostRepository {
        return LatestPostRepositoryImpl(api)
    }

    /**
     * Binds PostRepository to a PostRepositoryImpl built from BestPostService; any class that
     * injects PostRepository receives this implementation.
     */
    @Provides
    fun provideBestPostHelper(api: BestPostService): PostRepository {
        return PostRepositoryImpl(api)
    }

    @Provides
    fun provideCommentHelper(api: CommentService): CommentRepository {
        return CommentRepositoryImpl(api)
    }

    /**
     * BestCommentContract is a file-local alias for PostDetailRepository, so Dagger keys this
     * binding as PostDetailRepository. Code in other files must request PostDetailRepository, and
     * a second provider for that type in the component would clash with this one.
     */
    @Provides
    fun provideBestCommentHelper(api: BestCommentService): BestCommentContract {
        return BestCommentRepositoryImpl(api)
    }

    @Provides
    fun provideMemberHelper(api: CommunityMembershipService): CommunityMemberRepository {
        return CommunityMemberRepositoryImpl(api)
    }

    @Provides
    fun provideMyPostHelper(api: MyPostService): PostListContract {
        return PostListHelper(api)
    }

    @Provides
    fun provideMyCommentHelper(api: MyCommentService): MyCommentRepository {
        return MyCommentRepositoryImpl(api)
    }

    /**
     * Binds PostSearchRepository over PostSearchService; like the other providers, it is rebuilt
     * on every injection.
     */
    @Provides
    fun provideSearchPostHelper(api : PostSearchService) : PostSearchRepository {
        return PostSearchRepositoryImpl(api)
    }

    @Provides
    fun provideNicknameHelper(api: NicknameService): NicknameContract {
        return NicknameHelper(api)
    }

    @Provides
    fun provideNotificationSettingHelper(api: NotificationSettingService): CommunityNotificationSettingRepository {
        return CommunityNotificationSettingRepositoryImpl(api)
    }

    @Provides
    fun provideUserBlockHelper(api: UserBlockService): UserBlockRepository {
        return UserBlockRepositoryImpl(api)
    }

    /**
     * The RankingContract produced here is consumed by two providers in CommunityUseCaseModule:
     * RankingListUseCase and MemberRankingUseCase.
     */
    @Provides
    fun provideRankingHelper(api: RankingService): RankingContract {
        return RankingHelper(api)
    }

    /**
     * RankingProfileSource is declared in the domain interactor package but is implemented here by
     * the data-layer RankingProfileHelper over ProfileService. CommunityUseCaseModule passes it to
     * RankingProfileMapper.
     */
    @Provides
    fun provideRankingProfileHelper(api: ProfileService): RankingProfileSource {
        return RankingProfileHelper(api)
    }

    @Provides
    fun provideInsightCommunityHelper(api: InsightsCommunityService): InsightCommunityRepository {
        return InsightCommunityRemote(api)
    }

    /**
     * VisibilitySettingSource is the single input for both ContentVisibilityQuery and
     * ContentVisibilityUseCase in CommunityUseCaseModule.
     */
    @Provides
    fun provideContentVisibilitySettingHelper(api: ContentVisibilityService): VisibilitySettingSource {
        return VisibilitySettingRemote(api)
    }

    /**
     * ProfilePostService backs both the posts contract and the post-count contract. Only the posts
     * path also receives a CommunityFilterRepository, inside its use case.
     */
    @Provides
    fun provideProfilesPostsHelper(api: ProfilePostService): ProfilePostsContract {
        return ProfilePostsHelper(api)
    }

    @Provides
    fun provideProfilesPostsCountHelper(api: ProfilePostService): ProfilePostsCountContract {
        return ProfilePostsCountHelper(api)
    }

    @Provides
    fun provideRecommendationPostsHelper(api: RecommendationPostService): RecommendationPostRepository {
        return RecommendationPostRepositoryImpl(api)
    }

    /**
     * Returns CommunityUnreadSource over PostService, the same service type as
     * LatestPostRepository. Any further PostService-backed provider needs a distinct return type,
     * because Dagger rejects two providers of one type.
     */
    @Provides
    fun provideCommunityPostsUnreadHelper(api: PostService): CommunityUnreadSource {
        return CommunityUnreadRemote(api)
    }
}
