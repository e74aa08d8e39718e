/*
 * Builds the community ranking, profile-post and content-visibility use cases from contracts bound
 * in CommunityHelperModule and the filter DAO from CommunityFilterModule, so those bindings must
 * be in the same component. Each provider passes its injected inputs straight into one use-case
 * constructor. RankingContract and VisibilitySettingSource each feed two use cases. The providers
 * are unscoped, so each injection builds a new use case.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterRepository
import kr.co.lantadex.data.helper.community.ProfilePostsContract
import kr.co.lantadex.data.helper.community.ProfilePostsCountContract
import kr.co.lantadex.data.helper.community.RankingContract
import kr.co.lantadex.data.helper.community.VisibilitySettingSource
import kr.co.lantadex.domain.interactor.community.RankingProfileSource
import kr.co.lantadex.domain.usecase.community.ContentVisibilityQuery
import kr.co.lantadex.domain.usecase.community.ContentVisibilityQueryImpl
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCaseImpl
import kr.co.lantadex.domain.usecase.community.MemberProfileQuery
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCase
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCaseImpl
import kr.co.lantadex.domain.usecase.community.ProfilePostCountQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostCountUseCase
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery
import kr.co.lantadex.domain.usecase.community.ProfilePostsUseCase
import kr.co.lantadex.domain.usecase.community.RankingListUseCase
import kr.co.lantadex.domain.usecase.community.RankingListUseCaseImpl
import kr.co.lantadex.domain.usecase.community.RankingProfileMapper

@Module
class CommunityUseCaseModule {
    /**
     * MemberProfileQuery is implemented by RankingProfileMapper over RankingProfileSource, which
     * CommunityHelperModule binds to a ProfileService-backed helper.
     */
    @Provides
    fun provideMemberProfileItemUseCase(rankingProfileInteractor: RankingProfileSource): MemberProfileQuery {
        return RankingProfileMapper(rankingProfileInteractor)
    }

    @Provides
    fun provideRankingsUseCase(rankingInteractor: RankingContract): RankingListUseCase {
        return RankingListUseCaseImpl(rankingInteractor)
    }

    @Provides
    fun provideMyRankingUseCase(rankingInteractor: RankingContract): MemberRankingUseCase {
        return MemberRankingUseCaseImpl(rankingInteractor)
    }

    @Provides
    fun provideGetProfilesPostsCountUseCase(profilesPostsCountInteractor: ProfilePostsCountContract): ProfilePostCountQuery {
        return ProfilePostCountUseCase(profilesPostsCountInteractor)
    }

    /**
     * This is the only provider here that combines two inputs: the DAO from CommunityFilterModule
     * and ProfilePostsContract.
     */
    @Provides
    fun provideGetProfilesPostsUseCase(
        communityFilterDao: CommunityFilterDao,
        profilesPostsInteractor: ProfilePostsContract
    ): ProfilePostsQuery {
        // CommunityFilterRepository is constructed inline rather than injected, so each
        // ProfilePostsQuery gets its own repository around the DAO. This module adds no
        // CommunityFilterRepository binding to the graph.
        return ProfilePostsUseCase(
            CommunityFilterRepository(communityFilterDao),
            profilesPostsInteractor
        )
    }

    /**
     * Both visibility providers take the same VisibilitySettingSource type; each receives whatever
     * instance Dagger supplies for that injection.
     */
    @Provides
    fun provideGetContentVisibilitySettingUseCase(contentVisibilitySettingInteractor: VisibilitySettingSource) : ContentVisibilityQuery {
        return ContentVisibilityQueryImpl(contentVisibilitySettingInteractor)
    }

    @Provides
    fun provideSetContentVisibilitySettingUseCase(contentVisibilitySettingInteractor: VisibilitySettingSource) : ContentVisibilityUseCase {
        return ContentVisibilityUseCaseImpl(contentVisibilitySettingInteractor)
    }

}
