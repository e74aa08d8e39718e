/*
 * Provides three gathering service interfaces from the object returned by RetrofitManager.get()
 * rather than from a static factory object. The import aliases rename the types only inside this
 * file. Dagger binds GatheringService, GatheringMemberService and GatheringInviteService, and
 * injection sites must use those real names.
 */
package kr.co.lantadex.dagger.api.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.gathering.GatheringService as GatheringAPI
import kr.co.lantadex.data.retrofit.gathering.GatheringInviteService as GatheringInvitationAPI
import kr.co.lantadex.data.retrofit.gathering.GatheringMemberService as GatheringMemberAPI

@Module
class GatheringApiModule {
    @Provides
    fun provideGatheringApi(): GatheringAPI = RetrofitManager.get().getInstance(GatheringAPI::class.java)

    @Provides
    fun provideGatheringMemberApi(): GatheringMemberAPI = RetrofitManager.get().getInstance(GatheringMemberAPI::class.java)

    @Provides
    fun provideGatheringInvitationApi(): GatheringInvitationAPI = RetrofitManager.get().getInstance(GatheringInvitationAPI::class.java)
}
