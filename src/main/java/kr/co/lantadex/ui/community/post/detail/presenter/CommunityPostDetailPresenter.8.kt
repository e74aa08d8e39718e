package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfig
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityDataRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.domain.interactor.community.CommentInteractor
import kr.co.lantadex.domain.interactor.community.CommunityInteractor
import kr.co.lantadex.domain.interactor.filter.CommunityCommentFilterRepository
import kr.co.lantadex.domain.usecase.community.ExpertUseCase
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CommunityNicknameUseCase
import kr.co.lantadex.ui.community.usecase.CommunityPostLoadingUseCase
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.NetworkSchedulerHelper
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class CommunityPostDetailPresenter(
        private val communityHelper: CommunityRepository,
        private val communityDataHelper: CommunityDataRepository,
        private val commentHelper: CommentRepository,
        private val memberHelper: CommunityMemberRepository,
        private val postLoadingUseCase: CommunityPostLoadingUseCase,
        private val nicknameUseCase: CommunityNicknameUseCase,
        private val communityInteractor: CommunityInteractor,
        private val commentInteractor: CommentInteractor,
        private val expertUseCase: ExpertUseCase,
        private val userBlockRepository: UserBlockRepository,
        private val commentFilterRepository: CommunityCommentFilterRepository,
        private val networkHelper: NetworkSchedulerHelper,
        private val resourceProvider: ResourceProvider,
        val view: CommunityPostDetailView,
        private val logger: CommunityLogger) : BasePresenter(), PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface, UserPostsTitleBinderInterface, BestCommentsBinderInterface, CommentsInterface {

    lateinit var community: Community
    private var member: Member? = null

    private var postId: Long = 0L
    lateinit var postItem: PostItem
    private var isUserActionViewHidden: Boolean = false

    private var date: Date? = null

    private var memberName: String? = null
    private var commentEditorOption: Boolean = false
    private var extraOption: Boolean = false

    private val commentItems = ArrayList<CommentItem>()

    private val reactionSubscriptions = CompositeSubscription()
    private val reactionSubject: PublishSubject<ReactionType> = PublishSubject.create()

    private val pendingSubscriptions = CompositeSubscription()
    /**
     * Keyed like postCommentReaction's queueKey. Holds the latest request sent for each comment so
     * that a newer reaction can replace it.
     */
    private val commentSubscriptions: MutableMap<String, Subscription> = mutableMapOf()
    /**
     * One debouncing subject per queueKey, kept for the presenter's lifetime.
     */
    private val reactionSubjects: MutableMap<String, PublishSubject<CommentItemReaction>> = mutableMapOf()

    private var blocked: Boolean = false

    /**
     * Chooses what happens once a block completes: reload this screen or close it and ask the
     * caller to refresh.
     */
    enum class AfterUserBlockType {
        REFRESH, FINISH
    }

    /**
     * Best comments never open with replies. A top-level comment uses its own id as the parent, so
     * the result holds the parent and every reply under it, including the item itself.
     */
    private fun findRepliesOf(item: CommentItem): List<CommentItem> {
        if (item.isBest()) return emptyList()
        val parentId = item.comment.parentId ?: item.id
        return commentItems.filter { item1 ->
            return@filter item1.id == parentId || item1.comment.parentId == parentId
        }
    }

    private fun emitPostReaction(type: ReactionType) {
        reactionSubscriptions.clear() // 해당 behavior 삭제요청 되었으니 현재 queue 에 있는 behavior 들은 전부 삭제
        reactionSubject.onNext(type)
    }

    /**
     * postAction runs whether or not the log request succeeds, so a failed view log never blocks
     * what follows.
     */
    private fun reportViewLogs(postAction: () -> Unit) {
        SubscriptionUtils.add(
                Observable.fromCallable {
                    communityDataHelper.reportViewLogs(postId)
                }.toNetworkObservable(
                        networkHelper, false
                ).subscribe(
                        { postAction() },
                        { e ->
                            e.printStackTrace()
                            postAction()
                        }
                ),
                subscription
        )
    }

    fun openCommentEditor() {
        val isNicknameChecked = nicknameUseCase.getSavedIsNicknameChecked()
        view.showCommentEditor(
                isNicknameChecked,
                commentEditorOption,
                member?.nickname?.id ?: 0L,
                member?.profile?.profileImage?.original)

        // A missing nickname opens the nickname screen, but the editor is still set up. A lookup
        // error unchecks the nickname option instead.
        if (isNicknameChecked) {
            nicknameUseCase.getNickname({ nickname ->
                nickname ?: run {
                    view.startSetNicknameActivity(community)
                }
                setupCommentEditor(member, isNicknameChecked)
            }, { _ ->
                view.checkNicknameInCommentEditor(false)
            })
        } else {
            setupCommentEditor(member, isNicknameChecked)
            if (nicknameUseCase.shouldTooltipShow()) {
                view.showTooltipOnCommentEditor()
            }
        }
    }

    private fun showJoinDialog(item: PostItem, location: CommunityLocation, onJoinSucceeded: (Community) -> Unit, after: () -> Unit) {
        view.showCommunityJoinDialog(item.community, item.postId, R.string.community_join_induce_post_title, R.string.community_join_induce_post_description, {
            SubscriptionUtils.add(
                    Observable.fromCallable {
                        memberHelper.me(it)
                    }.toNetworkObservable(
                            networkHelper
                    ).subscribe(
                            { member ->
                                this.member = member
                                this.memberName = member?.profile?.name
                            },
                            { e ->
                                e.printStackTrace()
                            }
                    ),
                    subscription
            )
            // This runs as soon as the join succeeds, without waiting for the member fetch above,
            // so member and memberName may still be stale when the callback runs.
            onJoinSucceeded(it) },
                {
                    after()
                },
                location)
    }

    private fun shareCommunityPost(after: () -> Unit) {
        // If postItem is not initialized yet, nothing is shared and after is never called.
        if (this::postItem.isInitialized) {
            val postWebUrl = UrlBuilder(AppConfig.app().communityWebUrl + "post/" + postId)
                    .addQueryParameter(
                            "campaign",
                            "share"
                    )
                    .build()

            // The view is switched off while the link is built and back on only in the success
            // branch.
            view.offView()

            SubscriptionUtils.add(
                    BranchUtil.createCommunityPostLink(
                            view,
                            community.id,
                            postId,
                            postItem.title,
                            postItem.textPreview,
                            postItem.images.firstOrNull()?.url,
                            postWebUrl,
                            "share_post",
                            "etc"
                    ).subscribe(
                            { shareLink ->
                                view.onView()
                                // after runs before the chooser opens.
                                after()
                                view.showShareChooser(shareLink)
                            },
                            { e -> e.printStackTrace() }
                    ),
                    subscription
            )
        }
    }

    private fun setUserActionVisibility() {

        val isVisible = !this.isUserActionViewHidden

        with(view) {
            setUserActionViewVisibility(isVisible)
        }
    }

    private fun showAccessDenied() {
        CommunityLogger("cmpost").log("exposure", "unableToParticipate", listOf(CommunityProfilePayload()))

        // The community name is placed before the localized message.
        val message = "${community.name} ${resourceProvider.getString(R.string.community_access_denied_dialog_message)}"
        view.showAccessDeniedDialog(message)
    }

    private fun goToCommentDetail(item: CommentItem) {
        view.goToCommunityCommentDetail(
                community,
                postId,
                item.comment,
                findRepliesOf(item),
                date,
                postItem.memberItem.profileVisibility,
                CommunityCommentsDetailPresenter.CommentEditorType.REPLY,
                item.isBest(),
                item.comment.parentId
                        ?: item.comment.id // Editor 에서 Input 은 Parent id 에 달줘야함.
        )
    }

    /**
     * The dialog returns the ids to block, which may differ from the ones passed in.
     */
    private fun showUserBlockDialog(postId: Long?, commentId: Long?, type: AfterUserBlockType) {
        view.showUserBlockConfirmDialog(postId, commentId) { nodeId, cId ->
            requestUserBlock(nodeId, cId, type)
        }
    }

    private fun requestUserBlock(postId: Long?, commentId: Long?, type: AfterUserBlockType) {
        SubscriptionUtils.add(
                Observable.fromCallable {
                    userBlockRepository.userBlock(postId, commentId)
                }.toNetworkObservable(
                        networkHelper
                ).subscribe({
                    view.showUserBlockComplete({
                        when (type) {
                            AfterUserBlockType.REFRESH -> {
                                view.refreshWithLoadingMore()
                            }
                            AfterUserBlockType.FINISH -> {
                                view.finishWithNeedToRefreshResult()
                            }
                        }
                    })
                }, {
                    fail(it)
                }),
                subscription
        )

    }

    private fun submitCommentReport(commentId: Long, category: String, messageRes: Int) {
        SubscriptionUtils.add(
                Observable.fromCallable {
                    // The local filter is written before the report request in the same chain, so
                    // it stays recorded even if the report fails.
                    commentFilterRepository.insertFilterData(CommunityFilter(community.id, postId, commentId))
                }.map {
                    commentHelper.reports(commentId, CommentReportsRequest(category, resourceProvider.getString(messageRes)))
                }.toNetworkObservable(
                        networkHelper
                ).subscribe({
                    refresh()
                    view.showToast(R.string.community_comment_reports_complete_dialog_message)
                }, {
                    // On failure the screen closes and asks its caller to refresh.
                    fail(it)
                    view.finishWithNeedToRefreshResult()
                }),
                subscription
        )

    }

    private fun postCommentReaction(item: CommentItem, type: ReactionType) {

        // The key joins the comment id with its best flag, so comment 42 gives "42true" in the
        // best list and "42false" in the regular list, and the two copies debounce separately.
        val queueKey = "" + item.comment.id + (item.isBest())

        // NOTE: 이미 반응 작성한 댓글인 케이스.
        if (commentSubscriptions[queueKey]?.also { pendingSubscriptions.remove(it) } != null) {
            commentSubscriptions.remove(queueKey)
        }

        val queueSubject: PublishSubject<CommentItemReaction> =
                reactionSubjects[queueKey] ?: {
                    val newSubject = PublishSubject.create<CommentItemReaction>()
                    reactionSubjects[queueKey] = newSubject
                    SubscriptionUtils.add(
                            newSubject
                                    .debounce(
                                            500L,
                                            TimeUnit.MILLISECONDS,
                                            networkHelper.computation()
                                    ).subscribe(
                                            { reaction ->
                                                observeCommentReaction(reaction, item.isBest()).also {
                                                    pendingSubscriptions.add(it)
                                                    // The map entry lets the next reaction on the same
                                                    // key find this request.
                                                    commentSubscriptions[queueKey] = it
                                                }
                                            },
                                            Throwable::printStackTrace
                                    ),
                            subscription
                    )

                    newSubject
                }()

        queueSubject.onNext(CommentItemReaction(item, type))
    }

}
