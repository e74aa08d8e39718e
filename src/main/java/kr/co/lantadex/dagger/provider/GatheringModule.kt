/*
 * Provides the gathering data classes to Dagger by wrapping injected gathering services. Each
 * provider returns its concrete class type, so injection sites request those classes directly.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.gathering.GatheringInviteRepository
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.mapper.gathering.GatheringMemberMapper
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService
import kr.co.lantadex.data.retrofit.gathering.GatheringMemberService
import kr.co.lantadex.data.retrofit.gathering.GatheringService

@Module
class GatheringModule {
    @Provides
    fun provideGatheringHelper(api: GatheringService): GatheringRepository {
        return GatheringRepository(api)
    }

    @Provides
    fun provideGatheringMemberHelper(
        api: GatheringMemberService,
        memberMapper: GatheringMemberMapper
    ): GatheringHelper {
        return GatheringHelper(api, memberMapper)
    }

    @Provides
    fun provideGatheringInvitationHelper(api: GatheringInviteService): GatheringInviteRepository {
        return GatheringInviteRepository(api)
    }
}
