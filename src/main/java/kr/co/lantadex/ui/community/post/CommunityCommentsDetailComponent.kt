package kr.co.lantadex.ui.community.post

import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity

/**
 * 댓글 상세 페이지에서 사용되는 Component
 */

interface CommunityCommentsDetailComponent {
    /**
     * Fills the activity's injected members; call it before those members are used.
     */
    fun inject(activity: CommunityCommentsDetailActivity)
}
