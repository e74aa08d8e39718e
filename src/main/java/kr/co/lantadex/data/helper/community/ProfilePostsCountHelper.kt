/*
 * Makes one ProfilePostService count call with both ids as given. A CommunityExecutor typed for
 * ProfilePostsCountResponse executes it, and toEntity maps the body, yielding null when there is
 * none.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.ProfilePostsCount
import kr.co.lantadex.data.entity.community.api.response.ProfilePostsCountResponse
import kr.co.lantadex.data.entity.community.api.response.toEntity
import kr.co.lantadex.data.retrofit.community.CommunityExecutor
import kr.co.lantadex.data.retrofit.service.community.ProfilePostService

class ProfilePostsCountHelper(
    private val api: ProfilePostService,
) : ProfilePostsCountContract {
    private val executor = CommunityExecutor<ProfilePostsCountResponse>(ProfilePostsCountResponse::class.java)

    override fun get(firstUserId: Long?, secondUserId: Long?): ProfilePostsCount? {
        // Nothing here catches exceptions, so any failure from the executor reaches the caller.
        return executor.single(api.count(firstUserId, secondUserId))?.toEntity()
    }
}
