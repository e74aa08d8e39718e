package kr.co.lantadex.ui.community.posts

import kr.co.lantadex.ui.community.setting.mypage.MyPostItem

/**
 * Rows of the user post list. getViewType maps each row to a CommunityUserPostListUIType ordinal.
 */
sealed class CommunityUserPostListItem {
    class Post(val myPostItem: MyPostItem) : CommunityUserPostListItem()

    /**
     * The footer shown while the next page loads.
     */
    object Loading : CommunityUserPostListItem()

    fun getViewType(): Int = when (this) {
        is Post -> CommunityUserPostListUIType.POST_TYPE.ordinal
        is Loading -> CommunityUserPostListUIType.LOADING.ordinal
    }
}
