package kr.co.lantadex.ui.community.usecase

import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.ProfileVisibility

/**
 * 커뮤니티 댓글 기능 관련 Interactor
 */
interface CommentUseCase {
    /**
     * 댓글(대댓글 포함) 생성을 위한 메소드
     * @param parentId : 대댓글인 경우, 부모 댓글 식별자.
     * @param text : 댓글 텍스트.
     * @param profileVisibility : 닉네임 노출 여부.
     * @param community : 커뮤니티 정보.
     * @param postId : 포스트 식별자.
     * @param isBest : 베스트 포스트 여부.
     * @param onSuccess : 댓글 생성 성공 시 콜백.
     * @param onError : 댓글 생성 실패 시 콜백.
     */
    fun createComment(
        parentId: Long?,
        text: String,
        profileVisibility: ProfileVisibility,
        community: Community,
        postId: Long,
        isBest: Boolean,
        onSuccess: (Comment) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * 댓글(대댓글 포함) 수정을 위한 메소드
     * @param commentId : 수정할 댓글 식별자.
     * @param text : 댓글 텍스트.
     * @param profileVisibility : 닉네임 노출 여부.
     * @param community : 커뮤니티 정보.
     * @param onSuccess : 댓글 수정 성공 시 콜백.
     * @param onError : 댓글 수정 실패 시 콜백.
     */
    fun updateComment(
        commentId: Long,
        text: String,
        profileVisibility: ProfileVisibility,
        community: Community,
        onSuccess: (Comment) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * 댓글(대댓글 포함) 삭제를 위한 메소드
     * @param comment : 삭제할 댓글 정보.
     * @param onSuccess : 댓글 삭제 성공 시 콜백.
     * @param onError : 댓글 삭제 실패 시 콜백.
     */
    fun deleteComment(
        comment: Comment,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * 사용자의 닉네임 정보를 가져오는 메소드
     * @param onSuccess : 닉네임 조회 성공 시 콜백.
     * @param onError : 닉네임 조회 실패 시 콜백.
     */
    fun getNickname(onSuccess: (Nickname?) -> Unit, onError: (Throwable) -> Unit)

    /**
     * Whether the nickname option should start checked, read from locally saved state rather than
     * from the server.
     */
    fun getSavedIsNicknameChecked() : Boolean

    /**
     * Stores whether the nickname tooltip has been shown. Passing true keeps it hidden from then
     * on.
     */
    fun setIsTooltipShown(isShown : Boolean)

    /**
     * True until setIsTooltipShown(true) has been stored, including when nothing is saved yet.
     */
    fun shouldTooltipShow() : Boolean
}
