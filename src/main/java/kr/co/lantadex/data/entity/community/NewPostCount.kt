package kr.co.lantadex.data.entity.community

/**
 * 커뮤니티 새로운 글 카운트
 */
data class NewPostCount(
    val communityId: Long, // 커뮤니티 아이디

    val newPostCount: Int, // 새로운 글 수
)
