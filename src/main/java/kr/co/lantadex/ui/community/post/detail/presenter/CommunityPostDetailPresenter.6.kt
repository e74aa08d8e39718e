package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.SubscriptionUtils
import java.util.Date
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.helper.community.BoardPostStore
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostCacheRegistry
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.domain.usecase.community.PollVoteUseCase
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.ShowPollType
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Emitter
import rx.Observable

// Presenter for the community post detail screen: loads a post with its comments,
// handles the poll vote flow and the poll and ad banner callbacks.
class CommunityPostDetailPresenter(
    private val communityDataHelper: PostContract,
    private val communityHelper: CommunityRepository,
    private val communityUseCase: CareerYearUseCase,
    private val nicknameUseCase: CommentUseCase,
    private val communityInteractor: AdBannerExposeReporter,
    private val commentInteractor: AdBannerClickReporter,
    private val expertUseCase: PollLoader,
    private val votePollUseCase: PollVoteUseCase,
    private val userBlockRepository: UserBlockRepository,
    private val networkHelper: SchedulerProvider,
    val view: CommunityPostDetailView,
    private val analyticsTracker: CommunityLogger
) : BasePresenter(), PostUserActionsInterface, UserPostsBinderInterface, UserPostsBottomBinderInterface, UserPostsTitleBinderInterface, BestCommentsBinderInterface, CommentsInterface {

    private lateinit var impressionTracker: ViewTracker<PostVisibleEvent>
    private var isAdapterInitialized = false
    private var postCache: BoardPostStore? = null
    private var postDate: Date? = null
    private var searchPayload: CommunitySearchPostPayload? = null
    private var anonymousName: String? = null
    private var fromSearch: Boolean = false
    private var boardId: Long = 0
    private var postId: Long = 0
    private var communityId: Long = 0
    private lateinit var community: Community
    lateinit var postItem: PostItem
    private var hasAdBanner: Boolean = false
    private var pollItem: PollItem? = null
    private val commentItems = ArrayList<CommentItem>()

    private fun loadPost(community: Community, boardId: Long, postId: Long, otherDate: Date?, commentId: Long?, searchPayload: CommunitySearchPostPayload?, fromSearch: Boolean, parentId: Long?, postAction: () -> Unit) {
        this.community = community
        this.boardId = boardId
        this.postId = postId
        this.postDate = otherDate
        this.searchPayload = searchPayload
        this.fromSearch = fromSearch

        try {
            // If the board cache cannot be resolved, the screen closes before any network load
            // starts.
            postCache = PostCacheRegistry.getPostCacheProvider(community).get(boardId)
        } catch (e: Exception) {
            fail(e)
            view.onFinish()
            return
        }

        loadPostFilter()
        // Reset before each load so the adapter is set up again for the new post.
        isAdapterInitialized = false
        fetchCommentsThen {
            view.offView()
            // Without a target comment the comments are loaded after the post is shown
            val isTopLevel = commentId == null
            // The zip emits once, only after all three sources have emitted.
            val loadPost: Observable<CommentsLoadResult> = observeCategoriesAndMember(community)
                .flatMap { (categories, member) ->
                    Observable.zip(
                        fetchProfilePosts(postId, community.id),
                        buildPostObservable(community, categories, member),
                        if (isTopLevel) {
                            // The placeholder lets zip emit as soon as the post and profile posts
                            // arrive; the comments are then fetched separately once the post is
                            // shown.
                            Observable.fromCallable<CommentLoadArgument> { CommentLoadArgument.EmptyCommentArgument }
                                .subscribeOn(networkHelper.io())
                        } else {
                            // With a target comment, the comments load in the same zip so they are
                            // already in place when the list scrolls to that comment.
                            buildCommentsObservable(community, member, postDate, categories)
                        }
                    ) { output, post, comment -> CommentsLoadResult(post, comment, output) }
                }
            NetworkObservables.toNetworkObservable(loadPost, networkHelper)
                .doOnNext { handleCommentsLoaded(postAction, community, commentId, parentId, it) }
                .flatMap { getPollObservable() }
                .subscribe({ postAction() }, {
                    // Any failure in loading the post, its comments or the poll closes the screen.
                    fail(it)
                    view.onFinish() })
                .also { SubscriptionUtils.add(it, subscription) }
        }
    }

    private fun handleCommentsLoaded(postAction: () -> Unit, community: Community, commentId: Long?, parentId: Long?, postCommentResult: CommentsLoadResult) {
        // The destructuring order (post, comment, profile posts) matches the CommentsLoadResult
        // constructor in the zip.
        val (postLoadArgument, commentLoadArgument, output) = postCommentResult

        // An empty post ends handling here, so the view is not shown and no menu or comment editor
        // is set up.
        if (postLoadArgument == PostLoadArgument.EmptyPostArgument) {
            onPostEmpty()
            return
        }

        if (postLoadArgument is PostLoadArgument.LoadPostArgument) {
            val member = postLoadArgument.me

            view.onView()
            view.initPost(
                postItem.post.newerPost?.let { IdTitleItem(it.id, it.title) },
                postItem.post.olderPost?.let { IdTitleItem(it.id, it.title) },
                this::getAdBanner,
                this::onClickAdBannerPlayVideo,
                this::onClickAdBannerCell,
                this::onClickAdBanner,
                this::onResourceReady
            )

            applyProfilePosts(output)

            view.initCommentEditorView()
            anonymousName = member?.profile?.name

            setupCommentEditor(member, nicknameUseCase.savedIsNicknameChecked)
            view.initUserActionView(postItem.isActive, postItem.myReactionType, postItem.reactionCount)
            view.setCommentEditorViewVisible(true)
            view.setUserActionViewVisibility(true)
            view.clearMenu()

            showPostMenu(member)

            // This runs once the post is bound; it runs again from the subscriber when the poll
            // loads successfully.
            postAction()

            if (commentLoadArgument == CommentLoadArgument.EmptyCommentArgument) {
                // The post is shown first while the comments load in the background; a comment
                // failure is reported but does not close the screen.
                view.notifyPostChanged()

                buildCommentsObservable(community, member, postDate, postItem.jobCategories).subscribe({
                    view.notifyCommentsChanged()

                }, {
                    fail(it)
                }).also {
                    SubscriptionUtils.add(it, subscription)
                }
            } else if (commentLoadArgument is CommentLoadArgument.LoadCommentArgument) {
                // Comments are already loaded here, so the whole list is refreshed before
                // scrolling to the target comment and its parent.
                view.notifyDataSetChanged()
                scrollToComment(commentId, commentItems, parentId)
            }
        }
    }

    internal fun votePoll() {
        // A vote needs both the post's poll preview and a loaded poll item; otherwise the call
        // does nothing.
        val poll = postItem.post.pollPreview ?: return
        val currentPollItem = pollItem ?: return
        val pollPreviewId = poll.id
        // Only the checked choices are sent and logged.
        val choiceIds = currentPollItem.pollChoiceItems.filter { it.checked }.map { it.id }

        logEvent("poll", payloads = listOf(LogPayloadBuilder().add("post_id", postId).add("poll_id", pollPreviewId).add("community_id", communityId).add("choice_id", choiceIds).build()))

        view.offView()

        // The voting state is shown while the request is in flight; a failure restores the vote
        // state so the user can vote again.
        pollItem?.showPollType = ShowPollType.VOTING
        view.notifyPollChanged()

        votePollUseCase.invoke(PollVoteUseCase.PollVoteInput(pollPreviewId, choiceIds, subscription),
            PollVoteUseCase.PollVoteOutput({
                view.onView()

                // On success, the poll item is rebuilt from the server response instead of being
                // patched in place.
                pollItem = convertPollItem(it)

                view.notifyPollChanged()

            }, {
                view.onView()
                view.showToast(it)

                pollItem?.showPollType = ShowPollType.VOTE
                view.notifyPollChanged()
            }))
    }

    private fun hasPoll(item: PostItem): Boolean = item.post.pollPreview != null

    private fun getPollObservable(): Observable<Long?> =
        Observable.create({ emitter: Emitter<Long?> ->
            if (hasPoll(postItem)) {
                // The fallback to 0 is never used, because hasPoll has already confirmed that the
                // preview is set.
                expertUseCase.invoke(
                    PollLoader.PollLoadInput(postItem.post.pollPreview?.id ?: 0L, subscription),
                    PollLoader.PollLoadOutput({ poll ->
                        pollItem = convertPollItem(poll)
                        // The post id is emitted only after a successful poll load; both failure
                        // callbacks complete without a value, so the subscriber's postAction does
                        // not run for them.
                        emitter.onNext(postId)
                        emitter.onCompleted()
                    }, {
                        emitter.onCompleted()
                    }, { message ->
                        view.showToast(message)
                        emitter.onCompleted()
                    }))
            }
        }, Emitter.BackpressureMode.BUFFER)
}
