package kr.co.lantadex.ui.community.post

import kr.co.lantadex.ui.community.post.detail.CommunityPostDetailActivity

/**
 * 상세 게시물 화면에서 사용되는 디펜던시 컴포넌트
 */
interface CommunityPostDetailComponent {
    /**
     * Fills the activity's injected members; call it before those members are used.
     */
    fun inject(activity: CommunityPostDetailActivity)
}
