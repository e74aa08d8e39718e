/*
 * Fetches profile views by passing the service's list call to a shared executor and returning the
 * paged result without changes.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.ProfileView
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.data.retrofit.career.CareerExecutor
import kr.co.lantadex.data.retrofit.service.career.RecentViewedCompanyApi

class ProfileViewRepositoryImpl(
    private val api: RecentViewedCompanyApi
) : ProfileViewRepository {

    /**
     * The executor is typed to ProfileView, so the paged response it returns holds that type.
     */
    private val executor = CareerExecutor(ProfileView::class.java)

    /**
     * Takes no paging arguments, so each call returns whatever page the service's list call gives
     * by default.
     */
    override fun list(): PagedResponse<ProfileView> = executor.list(api.list())
}
