package kr.co.lantadex.ui.community.post.detail.presenter

import com.lantadex.util.rx.add
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityDeletePostPopupMessageTest
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.BoardPostStore
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.PostDetailRepository
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.domain.usecase.community.CommunityMembershipCheck
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.domain.usecase.community.PollLoader
import kr.co.lantadex.domain.usecase.community.PollVoteUseCase
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

class CommunityPostDetailPresenter(
    private val communityInteractor: CommunityRepository,
    private val getProfilesPostsUseCase: ProfilePostsQuery,
    private val expertDownloader: ExpertOptionsSource,
    private val postInteractor: PostContract,
    private val commentInteractor: CommentRepository,
    private val bestCommentInteractor: PostDetailRepository,
    private val memberInteractor: CommunityMemberRepository,
    private val careerYearSelectUseCase: CareerYearUseCase,
    private val commentEditorUseCase: CommentUseCase,
    private val adBannerLinesUseCase: AdBannerSource,
    private val sendAdBannerExposureEvent: AdBannerExposeReporter,
    private val sendAdBannerClickEvent: AdBannerClickReporter,
    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
    private val getPollUseCase: PollLoader,
    private val participateInPollUseCase: PollVoteUseCase,
    private val userBlockInteractor: UserBlockRepository,
    private val communityFilterDataSource: CommunityFilterStore,
    private val isJoinableCommunityUseCase: CommunityMembershipCheck,
    private val hasInsightCommunityPermissionUseCase: InsightCommunityCheck,
    private val scheduler: SchedulerProvider,
    private val resources: ResourceProvider,
    subscription: CompositeSubscription,
    view: CommunityPostDetailView
) : BasePresenter(subscription, view),
    PostUserActionsInterface,
    UserPostsBinderInterface,
    UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface,
    CommentsInterface {

    internal val view = view

    private var member: Member? = null

    private var boardId: Long = 0L

    private var postId: Long = 0L

    internal lateinit var postItem: PostItem

    private var boardPostStore: BoardPostStore? = null

    private var writingComment = false

    private var postDate: Date? = null

    private var commentPosition: Int? = null

    private var searchPostPayload: CommunitySearchPostPayload? = null

    private var referrer: String? = null

    private var isAnonymous = false

    private var adBanner: AdBanner? = null

    private var isAdapterInitialized = false

    // Only the presenter changes this, while views can read it.
    var seeMorePreviousCommentsVisibility = false
        private set

    private var adBannerNeedsUpdate = false

    private var isCommentsLoading = false

    private var viewTracker: ViewTracker<VisibleItem>? = null

    private var isAdExposed = false

    internal var pollItem: PollItem? = null

    internal lateinit var community: Community

    private var communityId: Long = 0L

    private val analyticsTracker = CommunityLogger("cmpost")

    private val userPostItems = ArrayList<Post>()

    /** 커뮤니티 게시물 댓글 목록 */
    private val commentItems = ArrayList<CommentItem>()

    private val bestCommentItems = ArrayList<CommentItem>()

    // Comment paging starts from cursor "0", the same start value refresh uses.
    private var nextCursor = "0"

    private val reactionSubscriptions = CompositeSubscription()

    /** 커뮤니티 게시물 반응 Subject */
    private val postReactionSubject = PublishSubject.create<ReactionType>()

    private var userActionBoxThrottleSubject = PublishSubject.create<VisibleItem>()

    private val commentSubscriptions = CompositeSubscription()

    // LinkedHashMap keeps entries in insertion order.
    private val postSubscriptions: MutableMap<String, Subscription> = LinkedHashMap()

    private val commentReactionSubjects: MutableMap<String, PublishSubject<CommentItemReaction>> = LinkedHashMap()

    // This is null when the remote config has no value of this type under the key.
    private var deletePostPopupMessage: RemoteConfigCommunityDeletePostPopupMessageTest? =
        RemoteConfigManager.getConfigByType(
            RemoteConfigCommunityDeletePostPopupMessageTest::class.java,
            "communityDeletePostPopupMessageTest"
        )

    private var sorting: Sorting = Sorting.REGISTRATION

    // Starts as true until onCreate sets the caller's value.
    private var blocked = true

    private var resumeReady = true

    enum class Sorting {
        REGISTRATION,
        LATEST
    }

    fun onCreate(
            community: Community?,
            boardId: Long,
            postId: Long,
            viewedAt: Date?,
            communityId: Long,
            commentId: Long?,
            communitySearchPostPayload: CommunitySearchPostPayload?,
            fromCommunityHome: Boolean,
            parentId: Long?,
            blocked: Boolean,
    ) {
        this.blocked = blocked
        this.communityId = communityId

        view.initToolbar()
        view.initRefreshLayout()
        view.addKeyboardListener()
        view.setCommentEditorViewVisible(false)
        view.setUserActionViewVisibility(false)
        view.initCommentEditorView()

        // Rapid reaction taps within 500 ms collapse into a single reactToPost call, and only the
        // last chosen type is sent. Timing runs on the computation scheduler.
        postReactionSubject
            .debounce(500L, TimeUnit.MILLISECONDS, scheduler.computation())
            .subscribe({ type ->
                reactToPost(type)
            }, Throwable::printStackTrace)
            .add(subscription)

        // throttleLast passes on only the last visible item in each 500 ms window, so scrolling
        // does not trigger updateBoxReactions for every item passed over.
        userActionBoxThrottleSubject.throttleLast(500L, TimeUnit.MILLISECONDS).toNetworkObservable(scheduler)
            .subscribe({ item ->
                updateBoxReactions(item)
            }, { it.printStackTrace() })
            .add(subscription)


        // The community must resolve before the post loads, and entry is logged only after both
        // have loaded.
        loadCommunity(community, communityId) {
            loadCommunityPost(it, boardId, postId, viewedAt, commentId, communitySearchPostPayload, fromCommunityHome, parentId) {
                logEntry()
            }
        }
    }

    fun onResume() {
        // When resumeReady is false, this resume skips the ad and tracking reload once and re-arms
        // the flag, so the next resume reloads normally.
        if (resumeReady) {
            loadAdBanner()
            initializeTrackingBus()
        } else {
            resumeReady = true
        }
    }

    internal fun logEntry() {
        // Entry is logged only once a post has loaded. If the post never loaded, nothing is
        // logged.
        if (!::postItem.isInitialized) return
        val pollType = if (postItem.hasPoll()) { "poll" } else { "text" }
        log("entry", pollType, buildBasePayloads() + LogPayloadBuilder().addOrNull("poll_id", pollItem?.id).build())
    }

    fun onPause() {
        releaseTrackingBus()
    }

    fun onNewIntent(
            community: Community?,
            boardId: Long,
            postId: Long,
            viewedAt: Date?,
            communityId: Long,
            commentId: Long?,
            fromCommunityHome: Boolean,
            parentId: Long?
    ) {
        this.communityId = communityId
        // Old comments are cleared and the list redrawn before the new post loads, so the previous
        // post's comments never show under the new one.
        commentItems.clear()
        view.notifyDataSetChanged()
        loadCommunity(community, communityId) {
            // The search payload is left to its default value here
            loadCommunityPost(it, boardId, postId, viewedAt, commentId, fromCommunityHome = fromCommunityHome, parentId = parentId) {
                logEntry()
            }
        }
    }

    fun onDestroy() {
        // clear unsubscribes the reaction and comment subscriptions but leaves both composites
        // usable.
        reactionSubscriptions.clear()
        commentSubscriptions.clear()
        careerYearSelectUseCase.onDestroy()
    }

    fun onBackPressed(superOnBackPressed: () -> Unit) {
        // While a comment is being written, back asks for confirmation instead of leaving at once.
        if (writingComment) {
            view.showConfirmCommentCancelDialog(superOnBackPressed)
        } else superOnBackPressed()
    }

    fun onCommunityJoinActivityResult(isLaunched: Boolean?) {
        // Only an explicit false closes the screen. A null result leaves it open.
        if (isLaunched == false) { view.finishWithFailResult() }
    }

    fun refresh() {
        // Refresh needs both the post and its community. Before either has loaded, it does
        // nothing.
        if (!::postItem.isInitialized) return
        if (!::community.isInitialized) return
        releaseTrackingBus()
        initializeTrackingBus()
        // Clearing the flag lets the ad banner count as exposed again after the refresh.
        isAdExposed = false
        postDate = postItem.viewedAt
        fetchCommentsThen {
            // Both orders fetch the first page of 30 comments from cursor "0". REGISTRATION pages
            // forward with after, and LATEST pages backward with before.
            val pageArgument = when (sorting) {
                Sorting.REGISTRATION -> { CursorPageRequest(after = "0", limit = 30) }
                Sorting.LATEST -> { CursorPageRequest(before = "0", limit = 30) }
            }
            observeCategoriesAndMember(community).flatMap { postRequiredData ->
                val categoryObservable = postRequiredData.first
                val memberObservable = postRequiredData.second
                val request1 = buildPostObservable(community, categoryObservable, memberObservable)
                val request2 = buildCommentsObservable(community, memberObservable, postDate, categoryObservable, pageArgument)
                val request3 = adBannerLinesUseCase.get().toObservable()
                // zip emits only after the post, comments and ad requests have all emitted. The
                // comments result is dropped here, and an error from any of the three goes to
                // fail.
                Observable.zip(request1, request2, request3) { postResult, _, ad ->
                    return@zip postResult to ad
                }
            }.subscribe({ result ->
                val (arg, ad) = result
                // A missing ad is logged as not exposed, and the previously loaded adBanner is
                // kept.
                if (ad == null) {
                    logAdNotExposure(AdBannerSpace.COMMUNITY_DETAIL.rawText)
                } else {
                    adBanner = ad
                }
                // An empty result means the post is gone. Other result types are ignored.
                if (arg == PostLoadArgument.EmptyPostArgument) { onPostEmpty() }
                else if (arg is PostLoadArgument.LoadPostArgument) {
                    view.onView()
                    // The poll is reloaded only after a post has been shown.
                    createPollObservable().subscribe()
                    view.notifyDataSetChanged()
                }
            }, { error -> fail(error) }).add(subscription)
        }
    }

    fun onScrollAlmostBottom() {
        scrollToPendingComment()
    }

    fun onUpdatePostActivityResult(post: Post) {
        loadPostWithCategories(post)
        createPollObservable().subscribe()
    }

}
