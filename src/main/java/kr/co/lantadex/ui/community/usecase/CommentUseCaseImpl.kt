/*
 * Performs comment create, edit and delete, plus the nickname lookup, for community screens. Each
 * is a one-shot call wrapped in an Observable, passed through toNetworkObservable with the shared
 * scheduler, and added to the composite subscription handed in by the caller. A successful create
 * or edit logs a "commentcomplete" event. An edit also stores whether the comment is public in
 * session preferences, which getSavedIsNicknameChecked later reads back inverted. The nickname is
 * cached in memory after the first successful fetch, while tooltip state lives in a preference
 * flag.
 */
package kr.co.lantadex.ui.community.usecase

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.api.request.CommentCreateRequest
import kr.co.lantadex.data.entity.community.api.request.CommentUpdateRequest
import kr.co.lantadex.data.entity.community.isPublic
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityBestCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentEditorPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * [CommentUseCase] 참고
 */
class CommentUseCaseImpl(
    private val scheduler: SchedulerProvider,
    private val commentInteractor: CommentRepository,
    private val nicknameInteractor: NicknameContract,
    subscription: CompositeSubscription
) : CommentUseCase {
    /**
     * Owned by the caller: this class only adds subscriptions to it and never clears or
     * unsubscribes it.
     */
    private val subscriptions = subscription
    private val logger = CommunityLogger("cmpost")
    /**
     * Filled by the first successful getNickname. A null server result leaves it null, so the next
     * call fetches again.
     */
    private var nickname: Nickname? = null

    override fun createComment(
        parentId: Long?,
        text: String,
        profileVisibility: ProfileVisibility,
        community: Community,
        postId: Long,
        isBest: Boolean,
        onSuccess: (Comment) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val request = CommentCreateRequest(parentId, text, profileVisibility)
        val subscription =
            Observable.fromCallable { commentInteractor.create(postId, request) }
                .toNetworkObservable(scheduler)
                .subscribe({
                    // Logging happens before onSuccess, tagged "new" and carrying the caller's
                    // isBest flag.
                    logCommentComplete("new", community, it, isBest)
                    onSuccess(it)
                }) {
                    onError(it)
                }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    override fun updateComment(
        commentId: Long,
        text: String,
        profileVisibility: ProfileVisibility,
        community: Community,
        onSuccess: (Comment) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val request = CommentUpdateRequest(text, profileVisibility)
        val subscription =
            Observable.fromCallable { commentInteractor.update(commentId, request) }
                .toNetworkObservable(scheduler)
                .subscribe({
                    // Edits log with isBest null, since no best flag is passed to updateComment.
                    logCommentComplete("edit", community, it, null)

                    // 수정된 댓글의 프로필 공개 여부를 저장
                    SessionPreferences2.put(
                        "COMMUNITY_IS_PROFILE_PUBLIC",
                        it.isPublic()
                    )
                    onSuccess(it)
                }) {
                    onError(it)
                }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    override fun deleteComment(
        comment: Comment,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Deletion neither logs nor writes preferences, and onSuccess receives no value.
        val subscription =
            Observable.fromCallable { commentInteractor.delete(comment) }
                .toNetworkObservable(scheduler)
                .subscribe({
                    onSuccess()
                }) {
                    onError(it)
                }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    override fun getNickname(onSuccess: (Nickname?) -> Unit, onError: (Throwable) -> Unit) {
        // A cached nickname is returned at once on the calling thread, with no subscription
        // created.
        nickname?.let {
            onSuccess(it)
            return
        }

        val subscription =
            Observable.fromCallable { nicknameInteractor.me() }
                .toNetworkObservable(scheduler)
                .subscribe({
                    nickname = it
                    onSuccess(it)
                }) {
                    onError(it)
                }
        SubscriptionUtils.add(subscription, subscriptions)
    }

    /**
     * The key defaults to false when never written, so before any comment edit this returns true.
     */
    override fun getSavedIsNicknameChecked() : Boolean = !SessionPreferences2.getBoolean(
        "COMMUNITY_IS_PROFILE_PUBLIC", false)

    override fun setIsTooltipShown(isShown : Boolean) {
        // shouldTooltipShow returns the negation of this flag with a default of false. The tooltip
        // therefore shows until true is written here, and writing false makes it show again.
        SessionPreferences2.put("COMMUNITY_COMMENT_NICKNAME_TOOLTIP_SHOW", isShown)
    }

    override fun shouldTooltipShow() : Boolean =
        !SessionPreferences2.getBoolean("COMMUNITY_COMMENT_NICKNAME_TOOLTIP_SHOW", false)

    private fun logCommentComplete(
        action: String,
        community: Community,
        comment: Comment,
        isBest: Boolean?
    ) {
        // Four payloads in a fixed order: community id, post id, the comment's id, parent and
        // visibility, then the best flag (null for edits).
        val payloads = listOf<Payload>(
            CommunityPayload(communityId = community.id),
            CommunityPostPayload(postId = comment.postId),
            CommunityCommentEditorPayload(
                commentId = comment.id,
                `parentId` = comment.parentId,
                `profileVisibility` = comment.profileVisibility
            ),
            CommunityBestCommentPayload(isBest = isBest)
        )
        logger.log("commentcomplete", action, payloads)
    }
}
