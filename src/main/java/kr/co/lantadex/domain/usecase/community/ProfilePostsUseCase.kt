/*
 * Loads one cursor page of a member's posts from the repository and removes posts present in the
 * community filter store before returning them. The call is synchronous on the caller's thread,
 * and the filter store is read once per call.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.ProfilePostsContract
import kr.co.lantadex.data.helper.community.lists.ProfilePostList
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore

class ProfilePostsUseCase(
    private val communityFilterDataSource: CommunityFilterStore,
    private val profilePostsInteractor: ProfilePostsContract
) : ProfilePostsQuery {

    override fun invoke(
        cursor: CursorPageRequest,
        memberId: Long?,
        boardId: Long?,
        replyId: Long?
    ): ProfilePostsQuery.ProfilePostsResult {
        val profilePostList =
            profilePostsInteractor.list(memberId, boardId, replyId, cursor)
        // Emptiness is checked before filtering, so a page whose posts are all filtered out still
        // comes back as Found with an empty list.
        return if (profilePostList == null || profilePostList.posts.isEmpty()) {
            ProfilePostsQuery.ProfilePostsResult.Empty
        } else {
            ProfilePostsQuery.ProfilePostsResult.Found(filterPosts(profilePostList))
        }
    }

    // Drops every post that matches a stored community filter.
    private fun filterPosts(profilePostList: ProfilePostList): ProfilePostList {
        val filters = communityFilterDataSource.getPostAll()
        val filteredItems = profilePostList.posts.filter { item ->
            val filter = filters.firstOrNull {
                // Matches on the nested post's id and community id together.
                it.postId == item.post.id && it.communityId == item.post.communityId
            }
            filter == null
        }
        return ProfilePostList(filteredItems, profilePostList.metaInfo)
    }
}
