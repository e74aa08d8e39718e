/*
 * Declares fetching a ProfilePostsCount for two optional user ids.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.ProfilePostsCount

interface ProfilePostsCountContract {
    fun get(firstUserId: Long?, secondUserId: Long?): ProfilePostsCount?
}
