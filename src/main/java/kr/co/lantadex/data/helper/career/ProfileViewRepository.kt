/*
 * Contract for fetching one page of profile views as a paged response.
 */
package kr.co.lantadex.data.helper.career

import kr.co.lantadex.data.entity.career.ProfileView
import kr.co.lantadex.data.retrofit.PagedResponse

interface ProfileViewRepository {
    fun list(): PagedResponse<ProfileView>
}
