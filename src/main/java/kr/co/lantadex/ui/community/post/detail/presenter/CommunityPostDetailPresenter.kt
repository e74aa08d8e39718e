/*
 * Drives the community post detail screen. It resolves the community, reads the post from a
 * per-board store, and loads comment pages, best comments, the writer's other posts, a poll and an
 * ad banner. The results go into lists that the adapter binders read through the interface members
 * near the end of the class. onCreate must run first: it wires the debounced reaction and
 * throttled scroll subjects, then starts loadCommunity, loadPost and handleCommentsLoaded, which
 * fill the postItem and community that most other members read. Reactions, comments and votes
 * first pass checkAccessWithValue, which acts at once for active members and otherwise asks
 * whether the community is joinable before offering the join dialog or the access denied dialog.
 * Background work goes through toNetworkObservable into the shared CompositeSubscription, while
 * post and comment reactions keep their own composites so they can be cancelled on their own.
 */
package kr.co.lantadex.ui.community.post.detail.presenter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.lantadex.util.SubscriptionUtils
import com.lantadex.util.add
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Comment
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.entity.community.Poll
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.community.ReactionCount
import kr.co.lantadex.data.entity.community.ReactionType
import kr.co.lantadex.data.entity.community.api.request.CommentReportsRequest
import kr.co.lantadex.data.entity.community.getTypeColorResourceId
import kr.co.lantadex.data.entity.community.isAdmin
import kr.co.lantadex.data.entity.community.isPublic
import kr.co.lantadex.data.entity.community.getMyReactionType
import kr.co.lantadex.data.entity.community.toComment
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityBestCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityCommentPayload
import kr.co.lantadex.data.entity.log.community.CommunityDeletePostPopupMessageTestCampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityRankingPayload
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityDeletePostPopupMessageTest
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.BoardPostStore
import kr.co.lantadex.data.helper.community.CommentRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostCacheRegistry
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.PostDetailRepository
import kr.co.lantadex.data.helper.community.UserBlockRepository
import kr.co.lantadex.data.helper.community.lists.BestCommentList
import kr.co.lantadex.data.helper.community.lists.CommentList
import kr.co.lantadex.data.helper.community.request.CategoryRequest
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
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
import kr.co.lantadex.domain.usecase.community.ProfilePostsQuery.ProfilePostsResult
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.community.comment.CommentItem
import kr.co.lantadex.ui.community.comment.CommentItemMapper
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileDialogPresenter
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.post.IdTitleItem
import kr.co.lantadex.ui.community.post.PollChoiceItem
import kr.co.lantadex.ui.community.post.PollItem
import kr.co.lantadex.ui.community.post.PollResultItem
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.ShowPollType
import kr.co.lantadex.ui.community.post.create.presenter.PostRequest
import kr.co.lantadex.ui.community.post.detail.CommunityCommentsDetailActivity
import kr.co.lantadex.ui.community.post.detail.adapter.binder.BestCommentsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.CommentsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.PostUserActionsInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsBottomBinderInterface
import kr.co.lantadex.ui.community.post.detail.adapter.binder.UserPostsTitleBinderInterface
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet.Argument
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.ui.community.usecase.CommentUseCase
import kr.co.lantadex.util.UrlBuilder
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Emitter
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Takes its repositories, use cases and scheduler provider from the caller. subscription is handed
 * to BasePresenter and is also used directly by many requests here. The implemented binder
 * interfaces let the adapter read post, comment, best comment and user post state straight from
 * this presenter.
 */
class CommunityPostDetailPresenter(
    private val communityHelper: CommunityRepository,
    private val postUseCase: ProfilePostsQuery,
    private val expertDownloader: ExpertOptionsSource,
    private val communityDataHelper: PostContract,
    private val commentRepository: CommentRepository,
    private val bestCommentRepository: PostDetailRepository,
    private val communityMemberRepository: CommunityMemberRepository,
    private val careerYearSelectUseCase: CareerYearUseCase,
    private val nicknameUseCase: CommentUseCase,
    private val adBannerLinesUseCase: AdBannerSource,
    private val communityInteractor: AdBannerExposeReporter,
    private val commentInteractor: AdBannerClickReporter,
    private val sendAdVideoEventUseCase: AdVideoEventReporter,
    private val expertUseCase: PollLoader,
    private val votePollUseCase: PollVoteUseCase,
    private val userBlockRepository: UserBlockRepository,
    private val commentFilterRepository: CommunityFilterStore,
    private val postUseCase2: CommunityMembershipCheck,
    private val hasPermissionUseCase: InsightCommunityCheck,
    private val networkHelper: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val subscription: CompositeSubscription,
    view: CommunityPostDetailView
) : BasePresenter(subscription, view),
    PostUserActionsInterface,
    UserPostsBinderInterface,
    UserPostsBottomBinderInterface,
    UserPostsTitleBinderInterface,
    BestCommentsBinderInterface,
    CommentsInterface {

    // Re-exposes the constructor's view as an internal property, so module code that is handed
    // this presenter can reach it; the same view is also passed to BasePresenter.
    internal val view = view

    // The current user's membership, or null when logged out. getJobCategoriesAndMe and
    // buildCommentsObservable overwrite it on each load, and the join callback in checkAccess
    // refetches it. The comment editor reads its nickname id and profile image.
    override var member: Member? = null
        private set

    // Board of the post. It picks the board for PostItem and changes when the post is moved or an
    // edited post comes back in another board.
    private var boardId: Long = 0L

    // Id of the shown post, set in loadPost. Comment, reaction, poll, share and log requests use
    // it.
    private var postId: Long = 0L

    // Set as a side effect of buildPostObservable, onPostUpdated and reactToPost. Most getters and
    // handlers read it without a check, so they throw if called before the first post load;
    // refresh, logEntry and shareCommunityPost check isInitialized first.
    internal lateinit var postItem: PostItem

    private var boardPostStore: BoardPostStore? = null

    // True while the view reports an unsent draft. onBackPressed then asks before leaving, and
    // clearCommentEditingState resets it.
    private var writingComment = false

    // Viewed date given with the post. buildCommentItems receives it as loadedAt, and refresh
    // resets it from postItem.viewedAt.
    private var postDate: Date? = null

    private var commentPosition: Int? = null

    private var searchPostPayload: CommunitySearchPostPayload? = null

    private var referrer: String? = null

    // Set by setupCommentEditor in insight communities: true when the user has insight permission,
    // false otherwise or on error. createComment skips saving the public-profile preference while
    // it is true.
    private var isAnonymous = false

    // Latest banner from adBannerLinesUseCase, or null when there is none. The view pulls it
    // through consumePendingAd, and sendAdExposure reports it.
    private var adBanner: AdBanner? = null

    // loadAdBanner pushes a new banner to the view only while this is true; loadPost resets it to
    // false for each load.
    private var isAdapterInitialized = false

    var seeMorePreviousCommentsVisibility = false
        private set

    private var adBannerNeedsUpdate = false

    // True from the start of a loadMore page until its result or error, so scrollToPendingComment
    // does not start a second page while one is in flight.
    private var isCommentsLoading = false

    private var viewTracker: ViewTracker<VisibleItem>? = null

    // Marks that the current banner's exposure was sent. sendAdExposure sets it; refresh and
    // consumePendingAd clear it so the next drawn banner is reported again.
    private var isAdExposed = false

    // Poll state for the poll row, null when the post has no poll or its load failed.
    // getPollObservable and votePoll replace it, and the handlers change its showPollType and
    // choice checks in place.
    internal var pollItem: PollItem? = null

    // Set by loadPost and replaced by updateComments with the community returned from the comments
    // screen.
    internal lateinit var community: Community

    // Community id from the intent. It is used to fetch the community when none is given and in
    // the poll log payloads; navigation and access checks use community.id instead.
    private var communityId: Long = 0L

    // Logger behind logEvent; showAccessDenied builds a separate logger with the same name.
    private val analyticsTracker = CommunityLogger("cmpost")

    // Other posts by the writer, at most three. applyProfilePosts fills it and the user post
    // binders read it.
    private val userPostItems = ArrayList<Post>()

    /** 커뮤니티 게시물 댓글 목록 */
    private val commentItems = ArrayList<CommentItem>()

    // Best comments for the best comment binder. buildCommentsObservable replaces them as a whole,
    // and reactToComment and updateComments patch them.
    private val bestCommentItems = ArrayList<CommentItem>()

    // Paging cursor from the last comment response. It starts at "0" and becomes null when the
    // server returns no next cursor, which stops onClickSeeMorePreviousComments and
    // scrollToPendingComment.
    private var nextCursor: String? = "0"

    // reactToPost adds its running request here, so a newer tap on the post reaction can cancel
    // it; onDestroy clears it as well.
    private val reactionSubscriptions = CompositeSubscription()

    /** 커뮤니티 게시물 반응 Subject */
    private val postReactionSubject = PublishSubject.create<ReactionType>()

    // Receives a VisibleItem on each scroll from onScrolled; onCreate throttles it to one value
    // per 500 ms before updateBoxReactions.
    private var userActionBoxThrottleSubject = PublishSubject.create<VisibleItem>()

    // Holds running reactToComment requests. reactComment removes the one for a comment before
    // queueing a new reaction to it, and onDestroy clears the rest.
    private val commentSubscriptions = CompositeSubscription()

    // Maps a comment queue key (comment id followed by the best flag) to its latest reactToComment
    // subscription, so reactComment can find and cancel it.
    private val postSubscriptions: MutableMap<String, Subscription> = LinkedHashMap()

    // One debounced subject per comment queue key, created on the first reaction to that comment
    // and kept for the presenter's lifetime.
    private val commentReactionSubjects: MutableMap<String, PublishSubject<CommentItemReaction>> = LinkedHashMap()

    // Remote config for the delete dialog text and its campaign log values. When the config or one
    // of its parts is null, onClickDeletePostFromMenu falls back to string resources.
    private var deletePostPopupMessage: RemoteConfigCommunityDeletePostPopupMessageTest? =
        RemoteConfigManager.getConfigByType(
            RemoteConfigCommunityDeletePostPopupMessageTest::class.java,
            "communityDeletePostPopupMessageTest"
        )

    // Comment order chosen by the sorting buttons. It decides the page request in refresh,
    // loadMore and loadComments.
    private var sorting: Sorting = Sorting.REGISTRATION

    // Given by onCreate and passed as the membership flag by onClickCommunityName and
    // onClickBoardName, so when it is true they navigate without the joinable check.
    private var blocked = true

    // While this is true, onResume loads the banner and starts tracking. When it is false,
    // onResume sets it back to true and skips that one resume.
    private var resumeReady = true

    // Set by loadPost; the edit screen shows the community box only when this is false.
    private var fromSearch: Boolean = false
    // Position of a comment being replied to. onShowKeyboard scrolls to it again after the
    // keyboard opens, then clears it.
    private var pendingScrollPosition: Int? = null
    // Per-board post store resolved in loadPost. buildPostObservable and reactToPost read it, and
    // onClickDeletePostFromConfirmDialog deletes through it.
    private lateinit var postCache: BoardPostStore
    // When true, onClickCreateComment posts as PUBLIC whatever the editor chose, and the reply and
    // update editors receive it.
    private var isPublicProfileForced: Boolean = false
    private var isCommunityEnabled: Boolean = false
    private var isVoted = false
    // Stores the result from the ad video player screen.
    private var adAvPlayerResult = false
    private var isLoaded: Boolean = false
    // Search payload given to loadPost; logEvent appends it to every event when it is not null.
    private var searchPayload: CommunitySearchPostPayload? = null
    // Profile name of the member, used in the editor placeholder when the nickname is not used.
    private var anonymousName: String? = null
    // Tracker built by initializeTrackingBus and unsubscribed by releaseTrackingBus; onScrolled
    // and postViewRange post view events into it.
    private var impressionTracker: ViewTracker<VisibleItem>? = null
    // Once set, scrollToPendingComment loads no further pages.
    private var commentScrollDone = false
    private var isUserActionViewHidden: Boolean = false
    // Passed to view.showCommentEditor as its isPublicProfileForced argument.
    private var commentEditorOption: Boolean = false
    private var extraOption: Boolean = false
    private var isAdClicked = false
    // Set by buildCommentsObservable when the page was requested in reverse and a further cursor
    // remains; while set, scrollToPendingComment stops.
    private var isEndOfCommentListReached = false
    // True when the last buildPostObservable found the post in the store.
    private var isPostCached = false
    private var targetCommentId = 0L

    // REGISTRATION requests pages forward from startCursor "0"; LATEST requests them backward from
    // endCursor "0".
    enum class Sorting {
        REGISTRATION,
        LATEST
    }

    // Entry point. It keeps the flags and prepares the toolbar, refresh layout, keyboard listener
    // and the hidden editor and action views. It then wires the reaction and scroll streams, loads
    // the community and the post, and logs the entry.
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

        // Rapid taps collapse: each new type restarts a 500 ms timer on the computation scheduler,
        // and only the last type reaches reactToPost. Example: two taps within 300 ms send only
        // the second type.
        postReactionSubject
            .debounce(500L, TimeUnit.MILLISECONDS, networkHelper.computation())
            .subscribe({ type ->
                reactToPost(type)
            }, Throwable::printStackTrace)
            .add(subscription)

        // throttleLast delivers the newest scroll state at most once per 500 ms, so the box is not
        // toggled on every scroll frame.
        userActionBoxThrottleSubject.throttleLast(500L, TimeUnit.MILLISECONDS).toNetworkObservable(networkHelper)
            .subscribe({ item ->
                updateBoxReactions(item)
            }, { it.printStackTrace() })
            .add(subscription)


        // The community must exist before loadPost, which stores it and resolves the board's post
        // store from it; logEntry runs once the post has loaded.
        loadCommunity(community, communityId) {
            loadPost(it, boardId, postId, viewedAt, commentId, communitySearchPostPayload, fromCommunityHome, parentId) {
                logEntry()
            }
        }
    }

    // Reloads the banner and restarts the tracker on resume, pairing with releaseTrackingBus in
    // onPause.
    fun onResume() {
        if (resumeReady) {
            loadAdBanner()
            initializeTrackingBus()
        } else {
            resumeReady = true
        }
    }

    // Skips logging until a post is loaded. The action is "poll" when the post has a poll preview
    // and "text" otherwise; poll_id comes from pollItem, which stays null until the poll has
    // loaded.
    internal fun logEntry() {
        if (!::postItem.isInitialized) return
        val pollType = if (hasPoll(postItem)) { "poll" } else { "text" }
        logEvent("entry", pollType, buildBasePayloads() + LogPayloadBuilder().addOrNull("poll_id", pollItem?.id).build())
    }

    // Stops the tracker, so no exposure is sent while the screen is hidden.
    fun onPause() {
        releaseTrackingBus()
    }

    // Reuses the screen for another post. The old comments are cleared and the adapter is notified
    // before the new community and post load, so stale rows are not shown meanwhile.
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
        commentItems.clear()
        view.notifyDataSetChanged()
        loadCommunity(community, communityId) {
            // The search payload is left to its default value here
            loadPost(it, boardId, postId, viewedAt, commentId, fromSearch = fromCommunityHome, parentId = parentId) {
                logEntry()
            }
        }
    }

    // Cancels pending post and comment reactions and releases the career year use case; the
    // subscription passed to BasePresenter is not touched here.
    fun onDestroy() {
        reactionSubscriptions.clear()
        commentSubscriptions.clear()
        careerYearSelectUseCase.onDestroy()
    }

    // With a draft open, back asks for confirmation, and the dialog decides whether
    // superOnBackPressed runs.
    fun onBackPressed(superOnBackPressed: () -> Unit) {
        if (writingComment) {
            view.showConfirmCommentCancelDialog(superOnBackPressed)
        } else superOnBackPressed()
    }

    // Only an explicit false closes the screen with a failure result; null leaves it open.
    fun onCommunityJoinActivityResult(isLaunched: Boolean?) {
        if (isLaunched == false) { view.finishWithFailResult() }
    }

    // Reloads everything for the current post. The tracker is restarted and the exposure flag
    // reset, fetchCommentsThen refreshes the total comment count, and then the post, the first
    // comment page and the banner are fetched together.
    fun refresh() {
        if (!::postItem.isInitialized) return
        if (!::community.isInitialized) return
        releaseTrackingBus()
        initializeTrackingBus()
        isAdExposed = false
        postDate = postItem.viewedAt
        fetchCommentsThen {
            // The first page follows the current order: registration pages forward from cursor
            // "0", latest pages backward from "0", 30 per page.
            val pageArgument = when (sorting) {
                Sorting.REGISTRATION -> { CursorPageRequest(startCursor = "0", per = 30) }
                Sorting.LATEST -> { CursorPageRequest(endCursor = "0", per = 30) }
            }
            getJobCategoriesAndMe(community).flatMap { postRequiredData ->
                val categoryObservable = postRequiredData.first
                val memberObservable = postRequiredData.second
                val request1 = buildPostObservable(community, categoryObservable, memberObservable)
                val request2 = buildCommentsObservable(community, memberObservable, postDate, categoryObservable, pageArgument)
                val request3 = adBannerLinesUseCase.get().toObservable()
                // The comment result is dropped because buildCommentsObservable already replaced
                // the held lists in its doOnNext.
                Observable.zip(request1, request2, request3) { postResult, _, ad ->
                    return@zip postResult to ad
                }
            }.subscribe({ result ->
                val (arg, ad) = result
                // A missing banner is logged as not exposed, and the banner held before stays in
                // place.
                if (ad == null) {
                    logAdNotExposure(AdBannerSpace.COMMUNITY_DETAIL.rawText)
                } else {
                    adBanner = ad
                }
                // A post no longer in the store shows a toast and closes the screen; otherwise the
                // poll is reloaded and the whole list redrawn.
                if (arg == PostLoadArgument.EmptyPostArgument) { onPostEmpty() }
                else if (arg is PostLoadArgument.LoadPostArgument) {
                    view.onView()
                    getPollObservable().subscribe()
                    view.notifyDataSetChanged()
                }
            }, { error -> fail(error) }).add(subscription)
        }
    }

    // Triggers the next comment page when the list nears its end, subject to the checks in
    // scrollToPendingComment.
    fun onScrollAlmostBottom() {
        scrollToPendingComment()
    }

    // Rebuilds the post after editing and reloads the poll, since the edit may have changed it.
    fun onUpdatePostActivityResult(post: Post) {
        onPostUpdated(post)
        getPollObservable().subscribe()
    }

    // The colour resource comes from the community type. isBest is true for insight communities,
    // whether they are known by type or by InsightChecker.
    fun getCommunityTypeTextColorResourceId(): Int = community.type.getTypeColorResourceId(isBest =  community.type == CommunityType.INSIGHT || InsightChecker().isInsight(community.id))

    fun getCommunityName(): String = community.name

    fun getCommunityBoardName(): String = postItem.boardName.orEmpty()

    fun getPostImages(): List<PostImage> = postItem.images

    // The sort buttons are shown only when the post has at least one comment.
    fun getSortingVisibility(): Boolean = postItem.post.commentCount > 0

    // Joins the all-comments word and the formatted count with a space. The count is the post's
    // commentCount, which fetchCommentsThen and buildCommentsObservable refresh from the server
    // total.
    fun getCommentTotalCount(): String = StringBuilder()
            .append(resourceProvider.getString(R.string.word_all_comment))
            .append(" ")
            .append(String.format(resourceProvider.getString(R.string.community_preview_comment_count), postItem.post.commentCount))
            .toString()

    // Tapping the content drops the draft state and closes the keyboard and the editor.
    fun onClickContentBox() {
        clearCommentEditingState()

        view.hideKeyboard()
        view.hideCommentEditor()
    }

    // Checking the nickname box hides the tooltip and marks it shown. It then looks up the
    // nickname: when the lookup returns null the set-nickname screen opens, and the editor is set
    // up in nickname mode either way. A lookup error unchecks the box. Unchecking sets the editor
    // up for the profile and may show the tooltip.
    fun onCheckedChangeFromNickname(checked: Boolean) {
        if (checked) {
            view.hideTooltipOnCommentEditor()

            nicknameUseCase.setIsTooltipShown(true)
            nicknameUseCase.getNickname(onSuccess = {

                if (it == null) {
                    view.startSetNicknameActivity(community = community)
                }

                setupCommentEditor(member, checked)
            }, onError = {
                view.checkNicknameInCommentEditor(false)
            })
        } else {
            setupCommentEditor(member, checked)

            if (nicknameUseCase.shouldTooltipShow()) {
                view.showTooltipOnCommentEditor()
            }
        }
    }

    // A null result counts as NONE and does nothing. UPDATE merges the edited thread, REFRESH
    // reloads, and FINISH closes this screen too.
    fun onCommunityCommentActivityResult(resultArgument: CommunityCommentsDetailActivity.ResultArgument?) {
        when (resultArgument?.resultType ?: CommunityCommentsDetailActivity.ResultType.NONE) {
            CommunityCommentsDetailActivity.ResultType.UPDATE -> updateComments(resultArgument?.community, resultArgument?.commentItems)
            CommunityCommentsDetailActivity.ResultType.REFRESH -> refresh()
            CommunityCommentsDetailActivity.ResultType.FINISH -> view.onFinish()
            else -> {
            }
        }
    }

    // The box stays checked only when a nickname came back from the nickname screen.
    fun onSetNicknameActivityResult(nickname: Nickname?) {
        if (nickname == null) {
            view.checkNicknameInCommentEditor(false)
        } else {
            view.checkNicknameInCommentEditor(true)
        }
    }

    fun onShowChildCommentCancelDialog(comment: Comment?, isChecked: Boolean) {
        view.showConfirmCommentCancelDialog(comment = comment, isChecked = isChecked)
    }

    fun onShowUpdateCommentCancelDialog(updateComment: Comment) {
        view.showConfirmCommentCancelDialogToUpdate(comment = updateComment)
    }

    // Scrolls to the replied comment now and remembers its position, so onShowKeyboard can scroll
    // to it again once the keyboard has changed the layout. A comment not in the loaded list is
    // ignored.
    fun onReplyComment(comment: Comment) {
        val position = commentItems.indexOfFirst { it.id == comment.id }
        if (position >= 0) {
            pendingScrollPosition = position
            view.scrollToCommentTop(position = position)
        }
    }

    // Position 0 is not scrolled to, and the position is cleared in either case.
    fun onShowKeyboard() {
        pendingScrollPosition?.run {
            if (this > 0) {
                view.scrollToCommentTop(position = this)
            }
        }
        pendingScrollPosition = null
    }

    fun onWritingComment(writingComment: Boolean) {
        this.writingComment = writingComment
    }

    // The box stream gets visibleItemCount as index, totalItemCount as start and lastItemPosition
    // as end. The tracking stream gets the first visible position as index and the first
    // completely visible and last positions as its range. Missing values become -1.
    fun onScrolled(visibleItemCount: Int, firstVisibleItemPosition: Int, totalItemCount: Int?, firstCompletelyVisibleItemPosition: Int?, lastItemPosition: Int?) {
        userActionBoxThrottleSubject.onNext(VisibleItem(visibleItemCount, totalItemCount ?: -1, lastItemPosition ?: -1))
        postTrackingEvent(VisibleItem(firstVisibleItemPosition, firstCompletelyVisibleItemPosition ?: -1, lastItemPosition ?: -1))
    }

    // Passes memberId in handleUserBlock's first slot and closes the screen once the block is
    // done.
    fun onClickFromPostMemberDialogUserBlock(memberId: Long) {
        handleUserBlock(memberId, null, AfterUserBlockType.FINISH)
    }

    // Blocks through the comment slot and closes the screen once the block is done.
    fun onClickFromCommentMemberDialogUserBlock(userId: Long) {
        handleUserBlock(null, userId, AfterUserBlockType.FINISH)
    }

    // Logs the choice, switches to registration order and reloads the first page forward from
    // cursor "0".
    fun onClickSortingRegistration() {
        view.offView()

        logEvent("sorting", "register", listOf(CommunityPostPayload(postId = postId)))

        sorting = Sorting.REGISTRATION
        loadComments(CursorPageRequest(startCursor = "0", per = 30))
    }

    // Logs the choice, switches to latest order and reloads the first page backward from cursor
    // "0".
    fun onClickSortingLatest() {
        view.offView()

        logEvent("sorting", "latest", listOf(CommunityPostPayload(postId = postId)))

        sorting = Sorting.LATEST
        loadComments(CursorPageRequest(endCursor = "0", per = 30))
    }

    // blocked is passed as the membership flag, so when it is true this navigates at once.
    // Otherwise a joinable community allows the move and one that cannot be joined shows the
    // access denied dialog.
    fun onClickCommunityName() {
        checkAccessWithAction(blocked, postUseCase2, networkHelper, subscriptions, view, communityId = community.id, onAccessAllow = {
            logEvent("cmname", payloads = buildBasePayloads())

            view.goToCommunityActivity(communityId = community.id)
            view.onFinish()
        }, onAccessDeny = {
            showAccessDenied()
        })
    }

    // Same access rule as onClickCommunityName, but it opens the community at this post's board
    // and logs the board id.
    fun onClickBoardName() {
        checkAccessWithAction(blocked, postUseCase2, networkHelper, subscriptions, view, communityId = community.id, onAccessAllow = {
            logEvent("cmboard", payloads = listOf<BaseCommunityPayload>(CommunityPostPayload(postId = postId), CommunityBoardIdPayload(boardId = boardId), CommunityProfilePayload()))
            view.goToCommunityActivity(communityId = community.id, boardId = boardId)
            view.onFinish()
        }, onAccessDeny = {
            showAccessDenied()
        })
    }

    // Offers the community's boards, leaving out notice boards and the current one.
    fun onClickUpdateBoardFromMenu() {
        view.showSelectableBoardDialog(filterBoards(community = community, boardId = boardId))
    }

    // Loads the user's expert profile in the background before opening the editor. When a poll is
    // loaded, the post is copied with PollData rebuilt from pollItem (id, title, choice titles,
    // duplicate rule and end date), so the editor starts from the current poll.
    fun onClickEditPostFromMenu() {
        logEvent("moreStep", "edit", buildDeletePostPayloads())

        SubscriptionUtils.add(Observable
                .fromCallable {
                    return@fromCallable expertDownloader.me(false)
                }
                .toNetworkObservable(networkHelper)
                .subscribe({ profile ->
                    view.startPostCreateActivity(community = community,
                            expertProfile = profile,
                            boardId = postItem.boardId,
                            post = pollItem?.run {
                                postItem.post.copy(pollData = PollData(this.id, this.title, this.pollChoiceItems.map { it.title }, this.allowChoiceDuplicates, 0, this.endsAt))
                            } ?: postItem.post,
                            showCommunityBox = !fromSearch)

                }, { error ->
                    error.printStackTrace()
                }), subscriptions)
    }

    // Owners of a post with comments get the includes-comments text, owners without comments get
    // the plain text, and others get the admin confirmation. Remote config text wins over the
    // resources when present. Example: owner, 3 comments, no config gives the include-comments
    // resource.
    fun onClickDeletePostFromMenu(isPostOwner: Boolean) {
        logEvent("moreStep", "delete", buildDeletePostPayloads())

        val bodyContent = when {
            isPostOwner && postItem.post.commentCount > 0 -> deletePostPopupMessage?.hasComment?.message
                    ?: resourceProvider.getString(R.string.community_post_delete_dialog_description_include_comments)
            isPostOwner -> deletePostPopupMessage?.emptyComment?.message
                    ?: resourceProvider.getString(R.string.community_post_delete_dialog_description)
            else -> resourceProvider.getString(R.string.community_admin_post_delete_confirm_dialog_message)
        }

        view.showDeletePostConfirmDialog(message = bodyContent)
    }

    // Does nothing for a writer who has left. The log carries the visibility, the community and
    // the badge grade.
    fun onClickPostMember() {
        if (postItem.isMemberLeft) return

        logEvent("profileClick", "postWriter", listOf<Payload>(
                CommunityPostPayload(postId = postId, profileVisibility = postItem.post.profileVisibility),
                CommunityPayload(communityId = postItem.communityId),
                CommunityRankingPayload(badge =  postItem.post.profileBadge?.grade)
        ))
        view.showMemberDialogByPost(postItem.post.author, postItem.postId, MemberProfileDialogPresenter.FromLocationType.POST, postItem.memberItem)
    }

    // Active members react at once. Others are checked for joinability; if the community is
    // joinable they get the join dialog and react after joining, or the screen closes with a
    // failure result if the join does not go through.
    fun onClickPostReaction(reactionType: ReactionType) {
        checkAccessWithValue(isCommunityActive(), postUseCase2, networkHelper, subscription, view, community.id,
                reactionType,
                { reactPost(it) },
                {
                    checkAccess(postItem, CommunityLocation.POST_LIKE,
                            { reactPost(reactionType) },
                            { view.finishWithFailResult() })
                },
                { showAccessDenied() })
    }

    // Pages backward from the held cursor, and the page is reversed and put in front of the shown
    // comments. Does nothing once the cursor is null.
    fun onClickSeeMorePreviousComments() {
        val localNextCursor = nextCursor ?: return
        logEvent("moreComments", payloads = listOf(CommunityPostPayload(postId = postId)))
        loadMore(localNextCursor, community, true)
    }

    fun onClickDeleteComment(comment: Comment) {
        deleteComment(comment)
    }

    // Closing the tooltip also marks it shown through the nickname use case.
    fun onClickCommentTooltip() {
        view.hideTooltipOnCommentEditor()
        nicknameUseCase.setIsTooltipShown(true)
    }

    // Same access rule as reactions: the editor opens for members or after joining, and the access
    // denied dialog shows when the community cannot be joined.
    fun onClickCommentGuideBox() {
        checkAccessWithValue(isCommunityActive(), postUseCase2, networkHelper, subscription, view, community.id,
                null,
                { showCommentEditor() },
                {
                    checkAccess(postItem, CommunityLocation.POST_COMMENT,
                            { showCommentEditor() },
                            { view.finishWithFailResult() })
                },
                { showAccessDenied() })
    }

    // Confirming the discard while updating drops the old draft and opens the editor preset with
    // the comment to update.
    fun onClickPositiveButtonFromCancelDialogToUpdate(updateComment: Comment) {
        clearCommentEditingState()
        view.clearCommentEditor()
        view.showCommentEditorWithItemToUpdate(updateComment, isPublicProfileForced)
    }

    // Confirming the discard on back clears the draft and the editor, then leaves.
    fun onClickPositiveButtonFromCancelDialog(superOnBackPressed: () -> Unit) {
        clearCommentEditingState()
        view.hideKeyboard()
        view.clearCommentEditor()
        superOnBackPressed()
    }

    // After the discard, opens the reply editor only when both comment and isAddedComment are
    // given. The nickname id falls back to 0 when no member is loaded.
    fun onClickPositiveButtonFromCancelDialog(comment: Comment?, isAddedComment: Boolean?) {
        view.hideKeyboard()
        view.clearCommentEditor()

        clearCommentEditingState()

        comment?.let { c ->
            isAddedComment?.let { added ->
                view.showChildCommentEditor(c, added, isPublicProfileForced, member?.nickname?.id
                        ?: 0L, member?.profile?.profileImage?.original)
            }
        }
    }

    // Two steps: the reason chooser returns a category and a position, then a confirmation calls
    // reportPost.
    fun onClickReportsPostFromMenu() {
        view.showReportReason { category, position ->
            view.showReportsPostConfirmDialog { reportPost(category, position) }
        }
    }

    // Does nothing when the user wrote the post.
    fun onClickUserBlockFromMenu() {
        if (postItem.post.author) return

        handleUserBlock(postItem.postId, null, AfterUserBlockType.FINISH)
    }

    fun onClickFromMoreMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        logEvent("click", "moreStep", buildDeletePostPayloads())
        view.showMoreMenu(menuList)
    }

    fun onClickBoardFromSelectableBoardDialog(board: Board) {
        view.showUpdateBoardConfirmDialog(board)
    }

    // Sends an update that keeps the title, text and visibility but moves the post to the chosen
    // board, with the two lists empty. On success, boardId is updated before refresh so the
    // rebuilt PostItem gets the new board.
    fun onClickUpdateBoardFromConfirmDialog(board: Board) {
        view.offView()
        Observable.fromCallable {
            communityDataHelper.update(postItem.post,
                    PostRequest(postItem.title, postItem.text, postItem.post.profileVisibility, null)
                            .toUpdateRequest(board.id, emptyList(), emptyList()))
        }
                .toNetworkObservable(networkHelper)
                .subscribe(
                        {
                            boardId = board.id
                            refresh()

                            view.onView()
                            view.showToast(R.string.community_admin_post_board_update_complete)
                        }, ::fail)
                .add(subscription)
    }

    // Deletes through the board's store; on success it shows a toast and closes the screen.
    fun onClickDeletePostFromConfirmDialog() {
        logEvent("deletePostPopup", "delete", buildDeletePostPayloads())
        view.offView()
        Observable.fromCallable { postCache.delete(postItem.post) }
                .toNetworkObservable(networkHelper)
                .subscribe(
                        {
                            view.onView()
                            view.showToast(R.string.community_post_delete_completed)
                            view.onFinish()
                        }, ::fail)
                .add(subscription)
    }

    fun onClickNewerItem(otherItem: IdTitleItem) {
        // This check reads the isCommunityEnabled field, while reactions and comments call
        // isCommunityActive(). An item without an id neither logs nor opens anything.
        checkAccessWithAction(isCommunityEnabled, postUseCase2, networkHelper, subscription, view, community.id,
                PreviousPostOpenAction(otherItem, this),
                { showAccessDenied() })
    }

    // Opens the older post under the same rule as onClickNewerItem.
    fun onClickOrderItem(otherItem: IdTitleItem) {
        checkAccessWithAction(isCommunityEnabled, postUseCase2, networkHelper, subscription, view, community.id,
                NextPostOpenAction(otherItem, this),
                { showAccessDenied() })
    }

    fun onClickCreateComment(id: Long?, comment: String, profileVisibility: ProfileVisibility) {
        // A forced public profile overrides the visibility chosen in the editor
        createComment(id, comment, if (isPublicProfileForced) ProfileVisibility.PUBLIC else profileVisibility)
    }

    fun onClickUpdateComment(commentId: Long, comment: String, profileVisibility: ProfileVisibility) {
        updateComment(commentId, comment, profileVisibility)
    }

    // An empty draft is dropped without asking; a non-empty one asks first.
    fun onClickCancelComment(text: String?) {
        if (text.isNullOrEmpty()) {
            clearCommentEditingState()
            view.hideKeyboard()
            view.clearCommentEditor()
        } else {
            view.showConfirmCommentCancelDialog()
        }
    }


    // The share link is created first, and the event is logged only when that succeeds, just
    // before the chooser opens.
    fun onClickSharePost() {
        shareCommunityPost {
            logEvent("share", "click", pollPostPayloads())
        }
    }

    fun onClickSharePostFromMenu() {
        shareCommunityPost {
            logEvent("moreStep", "share", pollPostPayloads())
        }
    }

    fun onAdAvPlayerActivityResult(result: Boolean) {
        adAvPlayerResult = result
    }

    // Same access flow as reactions; votePoll runs for members or after joining.
    fun onClickVote() {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            Unit,
            { votePoll() },
            { checkAccess(postItem, CommunityLocation.POLL, { votePoll() }, { view.finishWithFailResult() }) },
            { showAccessDenied() }
        )
    }

    // Toggles between preview and vote, and only entering the preview is logged. Example: in VOTE
    // mode a tap logs and shows PREVIEW, and a second tap goes back to VOTE.
    fun onClickPollPreview() {
        if (pollItem?.showPollType == ShowPollType.PREVIEW) {
            pollItem?.showPollType = ShowPollType.VOTE
        } else {
            val builder = LogPayloadBuilder().add("post_id", postId)
            logEvent(
                "pollPreview",
                payloads = listOf(
                    builder.addOrNull("poll_id", pollItem?.id)
                        .add("community_id", communityId)
                        .build()
                )
            )
            pollItem?.showPollType = ShowPollType.PREVIEW
        }

        view.notifyPollChanged()
    }

    // Single-choice polls uncheck every choice first, so checking choice 2 after choice 1 leaves
    // only 2 checked. Multi-choice polls change just the tapped choice. The view is not notified
    // here.
    fun onCheckChangedFromPollChoice(choiceId: Long, checked: Boolean) {
        val allowChoiceDuplicates = pollItem?.allowChoiceDuplicates ?: false
        if (allowChoiceDuplicates) {
            pollItem?.pollChoiceItems?.firstOrNull { it.id == choiceId }?.checked = checked
        } else {
            pollItem?.pollChoiceItems?.forEach { it.checked = false }
            pollItem?.pollChoiceItems?.firstOrNull { it.id == choiceId }?.checked = checked
        }
    }

    // The poll row counts as one adapter item when a poll is loaded and its mode is not NONE.
    val pollCount: Int
        get() = if (pollItem != null && pollItem?.showPollType != ShowPollType.NONE) 1 else 0

    // Opens the writer's profile dialog for the comment and logs the badge grade.
    override fun onClickCommentMember(commentId: Long, commentItem: CommentItem) {
        logEvent(
            "profileClick",
            "commentWriter",
            listOf(CommunityCommentIdPayload(commentId), CommunityRankingPayload(badge =  commentItem.comment.profileBadge?.grade))
        )
        view.showMemberDialogByComment(
            commentItem.comment.author, commentId, MemberProfileDialogPresenter.FromLocationType.COMMENT, commentItem.memberItem
        )
    }

    // Same access rule as reactions; replyComment then opens the comments screen in reply mode.
    override fun onClickCommentReplyButton(commentItem: CommentItem) {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            commentItem,
            { replyComment(it) },
            { checkAccess(postItem, CommunityLocation.POST_COMMENT, { replyComment(commentItem) }, { view.finishWithFailResult() }) },
            { showAccessDenied() }
        )
    }

    // Shows the comment menu and closes the keyboard behind it.
    override fun onClickCommentMenu(menuList: List<CommunityMenuBottomSheet.Argument>) {
        view.showMoreMenu(menuList)
        view.hideKeyboard()
    }

    // Edits happen on the comments screen. It receives this comment's thread and the parent id, or
    // the comment's own id when it is a top-level comment.
    override fun onClickCommentUpdateMenu(commentItem: CommentItem) {
        val isBest = commentItem.isBest
        val firstParentId = commentItem.comment.parentId
        view.goToCommunityCommentDetail(
            community, postId, commentItem.comment, commentItemsFor(commentItem), postDate,
            postItem.memberItem.profileVisibility, CommunityCommentsDetailPresenter.CommentEditorType.UPDATE, isBest,
            firstParentId ?: commentItem.comment.id
        )
    }

    override fun onClickCommentDeleteMenu(comment: Comment, confirmMessage: String) {
        view.showConfirmDeleteCommentDialog(comment, confirmMessage)
    }

    // Reason chooser first, then a confirmation that returns the comment id to
    // submitCommentReport.
    override fun onClickCommentReportsMenu(id: Long) {
        view.showReportReason { category, reasonIndex ->
            view.showReportsCommentConfirmDialog(id) { submitCommentReport(it, category, reasonIndex) }
        }
    }

    override fun onClickCommentReaction(commentItem: CommentItem, reactionType: ReactionType) {
        checkAccessWithValue(
            isCommunityActive(),
            postUseCase2,
            networkHelper,
            subscription,
            view,
            community.id,
            CommentItemReaction(commentItem, reactionType),
            { reactComment(it.commentItem, it.reactionType) },
            {
                checkAccess(postItem, CommunityLocation.COMMENT_LIKE,
                    { reactComment(commentItem, reactionType) },
                    { view.finishWithFailResult() }
                )
            },
            { showAccessDenied() }
        )
    }

    // isFinish picks whether the screen closes or reloads after the block.
    override fun onClickUserBlockMenu(isFinish: Boolean, commentId: Long) {
        handleUserBlock(null, commentId, if (isFinish) AfterUserBlockType.FINISH else AfterUserBlockType.REFRESH)
    }

    // Opening a comment drops the draft, closes the editor and shows the thread on the comments
    // screen without an editor, then logs the click with the best flag.
    override fun onClickCommentBox(commentItem: CommentItem) {
        clearCommentEditingState()
        view.hideKeyboard()
        view.hideCommentEditor()
        view.goToCommunityCommentDetail(
            community, postId, commentItem.comment, commentItemsFor(commentItem), postDate,
            postItem.memberItem.profileVisibility, CommunityCommentsDetailPresenter.CommentEditorType.NONE, commentItem.isBest,
            commentItem.comment.parentId ?: commentItem.comment.id
        )
        logEvent(
            "click", "comment",
            listOf(
                CommunityCommentIdPayload(commentItem.id),
                CommunityPostPayload(postId),
                CommunityBestCommentPayload(commentItem.isBest)
            )
        )
    }

    // Binder values for the action row, read live from postItem.
    override val active: Boolean
        get() = postItem.isActive

    override val reactionType: ReactionType
        get() = postItem.myReactionType

    override val reactionCount: Int
        get() = postItem.reactionCount

    override val commentsSize: Int
        get() = commentItems.size

    override val bestCommentsSize: Int
        get() = bestCommentItems.size

    // Returns null for a position outside the list instead of throwing.
    override fun getBestCommentItem(position: Int): CommentItem? {
        return bestCommentItems.getOrNull(position)
    }

    override fun getCommentItem(position: Int): CommentItem? {
        return commentItems.getOrNull(position)
    }

    override fun scrollToPositionBelowTop(position: Int, offset: Int) {
        view.scrollToTop(position, offset)
    }

    override fun onClickUserPost(post: Post) {
        logEvent(
            "writersOtherPostClick",
            "post",
            listOf(
                LogPayloadBuilder().add("post_id", postId)
                    .add("community_id", community.id).build()
            )
        )
        view.goToPostDetail(community, post.boardId, post.id, post.viewedAt)
    }

    override val userPostsSize: Int
        get() = userPostItems.size

    // Throws for a position outside the list.
    override fun getUserPostItem(position: Int): Post {
        return userPostItems[position]
    }

    // Builds the title and subtitle for the writer's post list. Community names longer than 12
    // characters are cut, so a 15-character name becomes its first 12 characters plus "...". The
    // subtitle formats the member name and description into string_bar_string.
    override fun onClickUserPostsSeeAll() {
        with(postItem) {
            val communityName =
                if (communityName.length <= 12) communityName else StringBuilder(
                    communityName.substring(0, 12)
                ).append("...").toString()
            val title =
                resourceProvider.getString(R.string.community_user_post_other_in_community)
                    .format(
                        communityName
                    )
            val subtitle =
                resourceProvider.getString(R.string.string_bar_string)
                    .format(
                        memberName,
                        memberDescription
                    )

            logEvent(
                "writersOtherPostClick",
                "moreView",
                listOf(
                    LogPayloadBuilder().add("post_id", postId)
                        .add("community_id", community.id).build()
                )
            )
            view.goToUserPostList(post.id, post.communityId, title, subtitle)
        }
    }

    // Writer name in secondary100 followed by the other-posts text in contents000, each colour
    // span covering just its own part.
    override val userPostsTitleText: SpannableStringBuilder
        get() {
            val span = SpannableStringBuilder()

            val main100 = ForegroundColorSpan(resourceProvider.getColor(R.color.secondary100))
            var spanStart = span.length
            span.append(postItem.memberName)
            span.setSpan(main100, spanStart, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val memberNameSpan =
                ForegroundColorSpan(resourceProvider.getColor(R.color.contents000))
            spanStart = span.length
            span.append(resourceProvider.getString(R.string.community_user_post_other))
            span.setSpan(
                memberNameSpan,
                spanStart,
                span.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            return span
        }

    // Uses the given community directly. Otherwise it fetches the community by id in the
    // background and closes the screen when none comes back or the fetch fails.
    private fun loadCommunity(
        community: Community?,
        communityId: Long,
        action: (Community) -> Unit
    ) {
        if (community != null) {
            action(community)
        } else {
            SubscriptionUtils.add(
                Observable.fromCallable {
                    communityHelper.get(communityId)
                }
                    .toNetworkObservable(networkHelper)
                    .subscribe(
                        { community ->
                            if (community == null) {
                                view.onFinish()
                            } else {
                                action(community)
                            }
                        },
                        { e ->
                            fail(e)
                            view.onFinish()
                        }
                    ),
                subscriptions
            )
        }
    }

    // Runs on the io scheduler and is zipped with the post in loadPost.
    private fun fetchProfilePosts(postId: Long, communityId: Long): Observable<ProfilePostsResult> {
        return Observable.fromCallable {
            // Five posts are requested while at most three are shown, because one of them may be
            // the post being viewed.
            // The query's ids are post, comment and community: the writer is taken from the post.
            postUseCase(
                CursorPageRequest(endCursor = "0", per = 5),
                postId,
                null,
                communityId
            )
        }.subscribeOn(networkHelper.io())
    }

    // Keeps up to three other posts of the writer, excluding the current post, for insight communities only.
    private fun applyProfilePosts(result: ProfilePostsResult?) {
        // Each path starts from an empty list, so an empty or unmatched result leaves no stale
        // posts.
        userPostItems.clear()
        when (result) {
            is ProfilePostsResult.Empty -> {
                userPostItems.clear()
            }

            is ProfilePostsResult.Found -> {
                val data =
                    result.profilePostList.posts
                        .filter { data -> postId != data.post.id && community.type == CommunityType.INSIGHT }
                        .take(3)
                if (data.isNotEmpty()) {
                    userPostItems.addAll(data.map { it.post })
                } else {
                    userPostItems.clear()
                }
            }

            else -> {}
        }
    }

    // Stores the ids, date, search payload and search flag, then resolves the board's post store;
    // if that throws, the screen closes.
    private fun loadPost(community: Community, boardId: Long, postId: Long, otherDate: Date?, commentId: Long?, searchPayload: CommunitySearchPostPayload? = null, fromSearch: Boolean, parentId: Long?, postAction: () -> Unit) {
        this.community = community
        this.boardId = boardId
        this.postId = postId
        this.postDate = otherDate
        this.searchPayload = searchPayload
        this.fromSearch = fromSearch

        try {
            postCache = PostCacheRegistry.getPostCacheProvider(community).get(boardId)
        } catch (e: Exception) {
            fail(e)
            view.onFinish()
            return
        }

        // Runs alongside the load and closes the screen when this post was reported earlier.
        loadPostFilter()
        isAdapterInitialized = false
        // Refreshes the total comment count before the main load starts.
        fetchCommentsThen {
            view.offView()
            // Without a target comment the comments are loaded after the post is shown
            val isTopLevel = commentId == null
            // Categories and member come first because both the post item and the comment items
            // are built from them. The writer's posts, the post and possibly the first comment
            // page are then fetched together.
            val loadPost: Observable<PostDetailZipData> = getJobCategoriesAndMe(community)
                .flatMap { (categories, member) ->
                    Observable.zip(
                        fetchProfilePosts(postId, community.id),
                        buildPostObservable(community, categories, member),
                        if (isTopLevel) {
                            Observable.fromCallable<CommentLoadArgument> { CommentLoadArgument.EmptyCommentArgument }
                                .subscribeOn(networkHelper.io())
                        } else {
                            buildCommentsObservable(community, member, postDate, categories)
                        }
                    ) { output, post, comment -> PostDetailZipData(post, comment, output) }
                }
            // After the zip, handleCommentsLoaded draws the post and then the poll is loaded; an
            // error closes the screen.
            NetworkObservables.toNetworkObservable(loadPost, networkHelper)
                .doOnNext { handleCommentsLoaded(postAction, community, commentId, parentId, it) }
                .flatMap { getPollObservable() }
                .subscribe({ postAction() }, {
                    fail(it)
                    view.onFinish() })
                .also { SubscriptionUtils.add(it, subscription) }
        }
    }

    // Draws the post once it is loaded: the header with newer and older links and banner
    // callbacks, the writer's posts, the editor, the action row and the menu. It then runs
    // postAction and either loads the comments now or scrolls to the target comment.
    private fun handleCommentsLoaded(postAction: () -> Unit, community: Community, commentId: Long?, parentId: Long?, postCommentResult: PostDetailZipData) {
        // The destructuring order (post, comment, profile posts) matches the PostDetailZipData
        // constructor in the zip.
        val (postLoadArgument, commentLoadArgument, output) = postCommentResult

        // A missing post shows the empty guide and closes the screen.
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
                this::consumePendingAd,
                this::onAdBannerVideoClick,
                this::openDeepLink,
                this::onAdBannerClick,
                this::postViewRange
            )

            applyProfilePosts(output)

            view.initCommentEditorView()
            // The profile name is kept for the editor placeholder when no nickname is used.
            anonymousName = member?.profile?.name

            // The editor starts in the nickname mode saved from its last use.
            setupCommentEditor(member, nicknameUseCase.getSavedIsNicknameChecked())
            view.initUserActionView(postItem.isActive, postItem.myReactionType, postItem.reactionCount)
            view.setCommentEditorViewVisible(true)
            view.setUserActionViewVisibility(true)
            view.clearMenu()

            showPostMenu(member)

            postAction()

            if (commentLoadArgument == CommentLoadArgument.EmptyCommentArgument) {
                view.notifyPostChanged()

                // Comments were left out of the zip, so they load here with the member and
                // categories already known; the held lists are replaced before the view is told.
                buildCommentsObservable(community, member, postDate, postItem.jobCategories).subscribe({
                    view.notifyCommentsChanged()

                }, {
                    fail(it)
                }).also {
                    SubscriptionUtils.add(it, subscription)
                }
            } else if (commentLoadArgument is CommentLoadArgument.LoadCommentArgument) {
                view.notifyDataSetChanged()
                // The target comment's page came with the zip, so the whole list is redrawn and
                // then scrolled to the comment, or the comment is handed to the comments screen
                // when it is a reply.
                scrollToComment(commentId, commentItems, parentId)
            }
        }
    }

    // Needs both the post's poll preview and a loaded pollItem. It logs the checked choice ids and
    // shows VOTING while the request runs. On success pollItem is replaced with the server result;
    // on failure the message is shown and the mode returns to VOTE.
    internal fun votePoll() {
        val poll = postItem.post.pollPreview ?: return
        val currentPollItem = pollItem ?: return
        val pollPreviewId = poll.id
        val choiceIds = currentPollItem.pollChoiceItems.filter { it.checked }.map { it.id }

        logEvent("poll", payloads = listOf(LogPayloadBuilder().add("post_id", postId).add("poll_id", pollPreviewId).add("community_id", communityId).add("choice_id", choiceIds).build()))

        view.offView()

        pollItem?.showPollType = ShowPollType.VOTING
        view.notifyPollChanged()

        votePollUseCase.invoke(PollVoteUseCase.Input(pollPreviewId, choiceIds, subscription),
            PollVoteUseCase.Output({
                view.onView()

                pollItem = it.toPollItem()

                view.notifyPollChanged()

            }, {
                view.onView()
                view.showToast(it)

                pollItem?.showPollType = ShowPollType.VOTE
                view.notifyPollChanged()
            }))
    }

    private fun hasPoll(item: PostItem): Boolean = item.post.pollPreview != null

    // Emits the post id once the poll has loaded and then completes. On the other two callbacks it
    // completes without a value, and for a post without a poll it emits nothing.
    private fun getPollObservable(): Observable<Long?> =
        Observable.create({ emitter: Emitter<Long?> ->
            if (hasPoll(postItem)) {
                expertUseCase.invoke(
                    PollLoader.Input(postItem.post.pollPreview?.id ?: 0L, subscription),
                    PollLoader.Output({ poll ->
                        pollItem = poll?.toPollItem()
                        // The poll can arrive after the post and its comments were drawn
                        view.notifyPollChanged()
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

    /**
     * The hasAdBanner flag guards this, so repeated calls build only one tracker until
     * releaseTrackingBus runs. Settled view events send ad exposure; tracker errors are only
     * printed.
     */
    private fun initializeTrackingBus() {
        if (hasAdBanner) return

        impressionTracker = ViewTracker<VisibleItem>(
            TrackingBusViewResponseHandler(this),
            TrackingBusErrorHandler(this)
        )

        hasAdBanner = true
    }

    // Does nothing when no tracker is active, so onPause and refresh can both call it.
    private fun releaseTrackingBus() {
        if (!hasAdBanner) return
        impressionTracker?.unsubscribe()
        hasAdBanner = false
    }

    // Hides the floating reaction box while index lies inside the range and shows it otherwise.
    // Example: index 5 with range 3 to 10 hides it; index 12 shows it.
    private fun updateBoxReactions(visibleItem: VisibleItem) {
        val startItemPosition = visibleItem.startItemPosition
        val endItemPosition = visibleItem.endItemPosition
        val index = visibleItem.index

        if (startItemPosition <= index &&
            index <= endItemPosition
        ) {
            view.hideBoxReactions()
        } else {
            view.showBoxReactions()
        }
    }

    // Sends the banner exposure when index lies inside the range and none has been sent for the
    // current hand-out. Example: index 2 with range 0 to 4 sends it, and a second call does
    // nothing until isAdExposed is cleared.
    internal fun onPostVisible(visibleItem: VisibleItem) {
        val startItemPosition = visibleItem.startItemPosition
        val endItemPosition = visibleItem.endItemPosition
        val index = visibleItem.index

        if (startItemPosition <= index &&
            index <= endItemPosition
        ) {
            when {
                isAdExposed -> Unit
                else -> sendAdExposure()
            }
        }
    }

    private fun postTrackingEvent(visibleItem: VisibleItem) {
        impressionTracker?.postViewEvent(visibleItem)
    }

    internal fun printError(e: Throwable) = e.printStackTrace()

    // Needs both a video url and a video id. Reports the click and a video CLICK event, then opens
    // the player with the cell's url, id and aspect ratio; the reports run in the background and
    // do not hold up the player.
    private fun onAdBannerVideoClick(
        adBannerCell: AdBanner.Cell,
        sec: Long,
        position: String
    ) {
        if (adBannerCell.information?.url == null) return
        if (adBannerCell.information!!.videoAdId == null) return

        commentInteractor.send(sec, AdBannerSpace.COMMUNITY_DETAIL.rawText)
            .subscribe({}, Throwable::printStackTrace)
            .also {
                it.add(subscription)
            }

        sendAdVideoEventUseCase(
            adBannerCell.information!!.videoAdId,
            AdVideoEventType.CLICK,
            AdBannerSpace.COMMUNITY_DETAIL.rawText
        ).subscribe({}, Throwable::printStackTrace).also {
            it.add(subscription)
        }

        view.goToAdAVPlayerActivity(
            sec,
            adBannerCell.information!!.url,
            position,
            adBannerCell.information!!.videoAdId,
            adBannerCell.information!!.aspectRatio,
            AdBannerSpace.COMMUNITY_DETAIL.rawText
        )
    }

    private fun openDeepLink(deeplink: String) {
        view.goToDeepLink(deeplink)
    }

    // Reports the click and, for tooltip banners, also logs a tooltip click when the report emits.
    // The banner's action runs at once without waiting for the report.
    private fun onAdBannerClick(adBanner: AdBanner) {
        commentInteractor.send(adBanner.id, AdBannerSpace.COMMUNITY_DETAIL.rawText)
            .doOnNext {
                if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                    TooltipLogger().log(
                        "click",
                        adBanner,
                        AdBannerSpace.COMMUNITY_DETAIL.rawText
                    )
                }
            }
            .subscribe({}, Throwable::printStackTrace)
            .also {
                it.add(subscription)
            }

        view.executeBannerAction(adBanner.action)
    }

    // Null bounds become -1, and with those a non-negative index never falls inside the range that
    // onPostVisible checks.
    private fun postViewRange(min: Int?, max: Int?, i: Int) {
        postTrackingEvent(VisibleItem(i, min ?: -1, max ?: -1))
    }

    // Handed to the view by initPost. Clearing isAdExposed here lets the next visible event report
    // the banner returned.
    private fun consumePendingAd(): AdBanner? {
        isAdExposed = false
        return adBanner
    }

    // A saved filter without a comment id marks a report of the post itself, so the screen shows a
    // notice and closes with a refresh result.
    private fun loadPostFilter() {
        Observable.fromCallable {
            commentFilterRepository.getPostFilterData(community.id, postId)
        }.toNetworkObservable(networkHelper)
            .subscribe({ filterAdapterItem ->
                if (filterAdapterItem != null && filterAdapterItem.commentId == null) {
                    view.showToast(R.string.community_reports_post)
                    view.finishWithNeedToRefreshResult()
                }
            }, {
                it.printStackTrace()
            }).also {
                it.add(subscription)
            }
    }

    // Clears the old banner first, so a failed or empty load leaves none. The view is updated only
    // while isAdapterInitialized is true.
    private fun loadAdBanner() {
        adBanner = null
        adBannerLinesUseCase.get().subscribe({
            if (it == null) {
                logAdNotExposure(AdBannerSpace.COMMUNITY_DETAIL.rawText)
            }
            adBanner = it
            if (isAdapterInitialized) {
                view.updateAdViewIfAdapterIsInitialized()
            }
        }, {
            it.printStackTrace()
        }).also {
            subscription.add(it)
        }
    }

    // lastID is the target comment and cmtId its parent; nothing happens without a target. A
    // top-level target scrolls to its row, or to the comment title when that page is not loaded. A
    // reply opens the comments screen for the parent's thread.
    private fun scrollToComment(lastID: Long?, commentItems: List<CommentItem>, cmtId: Long?) {
        lastID ?: return
        cmtId ?: run {
            val position = commentItems.indexOfFirst { it.id == lastID }
            if (position > -1) {
                view.scrollToCommentTop(position)
                return
            } else {
                view.scrollToCommentTitle()
            }
            return
        }

        view.goToCommunityCommentDetail(
            community = community,
            postId = postId,
            comment = null,
            commentItems = null,
            viewedAt = postDate,
            profileVisibility = postItem.memberItem.profileVisibility,
            commentEditorType = CommunityCommentsDetailPresenter.CommentEditorType.NONE,
            fromBestComment = false,
            parentId = cmtId
        )
    }

    // Closes the screen with the empty-post guide when the post is gone.
    private fun onPostEmpty() {
        view.showToast(R.string.community_post_empty_guide)
        view.onFinish()
    }

    // Authors in an inactive community get no menu. Admins are checked first, so an admin who
    // wrote the post gets the admin menu. The delete entry is told whether the user owns the post,
    // so the right text appears.
    private fun showPostMenu(memberItem: Member?) {
        val isAdmin = memberItem?.isAdmin ?: false
        val isPostAuthor = postItem.post.author

        if (!isCommunityActive() && isPostAuthor) {
            return
        }

        when {
            isAdmin ->
                view.initMenu(
                    listOf(
                        Argument(
                            title = R.string.community_context_menu_update_board,
                            clickListener = InitMenuUpdateBoardAction(this)
                        ),
                        Argument(
                            title = R.string.community_context_menu_delete,
                            titleColor = R.color.accent100,
                            clickListener = { onClickDeletePostFromMenu(isPostAuthor) }
                        ),
                        Argument(
                            title = R.string.community_context_menu_reports,
                            clickListener = InitMenuAdminReportsAction(this)
                        ),
                        Argument(
                            title = R.string.community_context_menu_share,
                            clickListener = InitMenuAdminShareAction(this)
                        )
                    )
                )
            isPostAuthor ->
                view.initMenu(
                    listOf(
                        Argument(
                            title = R.string.community_context_menu_edit,
                            icon = R.drawable.icon_edit_m,
                            clickListener = InitMenuEditAction(this)
                        ),
                        Argument(
                            title = R.string.community_context_menu_delete,
                            icon = R.drawable.icon_delete_black_m,
                            clickListener = { onClickDeletePostFromMenu(isPostAuthor) }
                        ),
                        Argument(
                            title = R.string.community_context_menu_share,
                            icon = R.drawable.icon_share_m,
                            clickListener = InitMenuAuthorShareAction(this)
                        )
                    )
                )
            else -> {
                view.initMenu(
                    listOf(
                        Argument(
                            title = R.string.community_context_menu_user_block,
                            icon = R.drawable.icon_visibility_off_m,
                            clickListener = InitMenuBlockAction(this)
                        ),
                        Argument(
                            title = R.string.community_context_menu_reports,
                            icon = R.drawable.icon_report_m,
                            clickListener = InitMenuViewerReportsAction(this)
                        ),
                        Argument(
                            title = R.string.community_context_menu_share,
                            icon = R.drawable.icon_share_m,
                            clickListener = InitMenuViewerShareAction(this)
                        )
                    )
                )
            }
        }
    }

    // With isAnonymous true the nickname is used, otherwise the profile name; either falls back to
    // the member word when null. Example: isAnonymous true and no nickname gives the member word.
    private fun resolveDisplayName(
        userNick: String?,
        anonNick: String?,
        isAnonymous: Boolean
    ): String {
        val base = if (isAnonymous) userNick else anonNick
        return base ?: resourceProvider.getString(R.string.word_member)
    }

    // Outside insight communities, the editor uses the nickname's generated avatar when
    // isAnonymous is true and the profile image otherwise. The {name} in the placeholder is
    // replaced by resolveDisplayName. Insight communities check the user's insight permission
    // first.
    private fun setupCommentEditor(
        memberOfNickname: Member?,
        isAnonymous: Boolean
    ) {
        resolveDisplayName(memberOfNickname?.nickname?.name, anonymousName, isAnonymous).also { name ->
            val placeholder = resourceProvider.getString(R.string.community_post_comment_add)
            when (community.type != CommunityType.INSIGHT && !InsightChecker().isInsight(community.id)) {
                true -> {
                    when {
                        isAnonymous -> {
                            view.setCommentEditorDummyAvatar(memberOfNickname?.nickname?.id ?: 0L)
                        }
                        else -> {
                            view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                        }
                    }
                    view.setCommentEditorPlaceholder(placeholder.replace("{name}", name.toString(), ignoreCase = false))
                }
                else -> {
                    // Insight communities: the editor look depends on the user's insight permission
                    Observable.fromCallable {
                        hasPermissionUseCase(community.id)
                    }.toNetworkObservable(networkHelper)
                        .subscribe({
                            if (it) {
                                // With insight permission the editor shows the profile name and
                                // image, and createComment will not store the public-profile
                                // preference.
                                this.isAnonymous = true
                                view.setCommentEditorPlaceholder(resolveDisplayName(null, anonymousName, false).let { name ->
                                    placeholder.replace("{name}", name.toString(), ignoreCase = false)
                                })
                                view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                            } else {
                                this.isAnonymous = false
                                when {
                                    isAnonymous -> {
                                        view.setCommentEditorDummyAvatar(memberOfNickname?.nickname?.id ?: 0L)
                                    }
                                    else -> {
                                        view.setCommentEditorAvatar(memberOfNickname?.profile?.profileImage?.original)
                                    }
                                }
                                view.setCommentEditorPlaceholder(placeholder.replace("{name}", name.toString(), ignoreCase = false))
                            }
                        }, {
                            // A failed permission check leaves the editor as it was and only
                            // resets the flag.
                            this.isAnonymous = false
                            it.printStackTrace()
                        }).also {
                            it.add(subscription)
                        }
                }
            }
        }
    }

    private fun scrollToPendingComment() {
        // More comments are loaded only when a cursor remains, the scroll has not finished, the list
        // does not already end at the newest comment, no page is still loading, and at least one
        // comment is already loaded. The null check here is what the non-null assertion below
        // relies on.
        if (nextCursor == null ||
            commentScrollDone ||
            isEndOfCommentListReached ||
            isCommentsLoading ||
            commentItems.size == 0
        ) return

        loadMore(nextCursor!!, community)
    }

    enum class AfterUserBlockType {
        REFRESH, FINISH
    }

    // Best comments open the comments screen without a thread. Otherwise the thread is the parent
    // and its replies. Example: a reply whose parent is 10 gives the item with id 10 and each item
    // whose parent is 10.
    private fun commentItemsFor(item: CommentItem): List<CommentItem> {
        if (item.isBest) return emptyList()
        val parentId = item.comment.parentId ?: item.id
        return commentItems.filter { commentItem ->
            return@filter commentItem.id == parentId || commentItem.comment.parentId == parentId
        }
    }

    internal fun reactPost(type: ReactionType) {
        reactionSubscriptions.clear() // 해당 behavior 삭제요청 되었으니 현재 queue 에 있는 behavior 들은 전부 삭제
        postReactionSubject.onNext(type)
    }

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

    // Opens the editor in the saved nickname mode with the member's nickname id (0 when none) and
    // profile image, then applies the same nickname rules as onCheckedChangeFromNickname.
    fun showCommentEditor() {
        val isNicknameChecked = nicknameUseCase.getSavedIsNicknameChecked()
        view.showCommentEditor(
                isNicknameChecked,
                commentEditorOption,
                member?.nickname?.id ?: 0L,
                member?.profile?.profileImage?.original)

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

    // Shows the join dialog for the post's community. After a join, the member is refetched in the
    // background and onJoinSucceeded receives the joined community. A failed join runs after,
    // which the callers use to close with a failure result.
    private fun checkAccess(item: PostItem, location: CommunityLocation, onJoinSucceeded: (Community) -> Unit, after: () -> Unit) {
        view.showCommunityJoinDialog(item.community, item.postId, R.string.community_join_induce_post_title, R.string.community_join_induce_post_description, {
            SubscriptionUtils.add(
                    Observable.fromCallable {
                        communityMemberRepository.me(it)
                    }.toNetworkObservable(
                            networkHelper
                    ).subscribe(
                            { member ->
                                this.member = member
                                this.anonymousName = member?.profile?.name
                            },
                            { e ->
                                e.printStackTrace()
                            }
                    ),
                    subscription
            )
            // This runs as soon as the join succeeds, without waiting for the member fetch above,
            // so member and anonymousName may still be stale when the callback runs.
            onJoinSucceeded(it) },
                {
                    after()
                },
                location)
    }

    // Does nothing before the post has loaded. The link carries the post's community, id, title,
    // text preview, first image and a web fallback URL with a share campaign parameter.
    private fun shareCommunityPost(after: () -> Unit) {
        if (this::postItem.isInitialized) {
            val postWebUrl = UrlBuilder(AppConfigRegistry.app().communityWebUrl + "post/" + postId)
                    .addQueryParameter(
                            "campaign",
                            "share"
                    )
                    .build()

            // The view is switched off while the link is built and back on with the result; a
            // failure is shown by fail.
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
                                after()
                                view.showShareChooser(shareLink)
                            },
                            ::fail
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

    // Logs the exposure and shows a message that starts with the community's name.
    private fun showAccessDenied() {
        CommunityLogger("cmpost").log("exposure", "unableToParticipate", listOf(CommunityProfilePayload()))

        val message = "${community.name} ${resourceProvider.getString(R.string.community_access_denied_dialog_message)}"
        view.showAccessDeniedDialog(message)
    }

    // Opens the comments screen in reply mode with the thread, as onClickCommentUpdateMenu does in
    // update mode.
    internal fun replyComment(item: CommentItem) {
        view.goToCommunityCommentDetail(
                community,
                postId,
                item.comment,
                commentItemsFor(item),
                postDate,
                postItem.memberItem.profileVisibility,
                CommunityCommentsDetailPresenter.CommentEditorType.REPLY,
                item.isBest,
                item.comment.parentId
                        ?: item.comment.id // Editor 에서 Input 은 Parent id 에 달줘야함.
        )
    }

    // The dialog hands the ids back on confirm, so the block request starts only after the user
    // agrees.
    private fun handleUserBlock(postId: Long?, commentId: Long?, type: AfterUserBlockType) {
        view.showUserBlockConfirmDialog(postId, commentId) { postIdOptional, commentIdOptional ->
            requestUserBlock(postIdOptional, commentIdOptional, type)
        }
    }

    // Runs the block in the background; the completion dialog gets an action built from type and
    // this presenter.
    private fun requestUserBlock(postId: Long?, commentId: Long?, type: AfterUserBlockType) {
        SubscriptionUtils.add(
                Observable.fromCallable {
                    userBlockRepository.userBlock(postId, commentId)
                }.toNetworkObservable(
                        networkHelper
                ).subscribe({
                    view.showUserBlockComplete(PostDetailUserBlockAfterAction(type, this))
                }, {
                    fail(it)
                }),
                subscription
        )

    }

    // Saves a local filter for the comment first, then sends the report. On success, refresh
    // rebuilds the lists, where the filter now hides the comment. On failure the screen closes
    // with a refresh result, and the saved filter stays.
    internal fun submitCommentReport(commentId: Long, category: String, messageRes: Int) {
        SubscriptionUtils.add(
                Observable.fromCallable {
                    commentFilterRepository.insertFilterData(CommunityFilter(community.id, postId, commentId))
                }.map {
                    commentRepository.reports(commentId, CommentReportsRequest(category, resourceProvider.getString(messageRes)))
                }.toNetworkObservable(
                        networkHelper
                ).subscribe({
                    refresh()
                    view.showToast(R.string.community_comment_reports_complete_dialog_message)
                }, {
                    fail(it)
                    view.finishWithNeedToRefreshResult()
                }),
                subscription
        )

    }

    // Example: comment 42 shown as a best comment gives the key "42true" and the same comment in
    // the normal list gives "42false", so the two rows queue separately.
    internal fun reactComment(item: CommentItem, type: ReactionType) {

        val queueKey = "" + item.comment.id + (item.isBest)

        // NOTE: 이미 반응 작성한 댓글인 케이스.
        if (postSubscriptions[queueKey]?.also { commentSubscriptions.remove(it) } != null) {
            postSubscriptions.remove(queueKey)
        }

        // The first reaction to a key creates a subject debounced by 500 ms, so only the last type
        // in a burst reaches reactToComment. The resulting request is stored under the key so that
        // a newer reaction can cancel it.
        val queueSubject: PublishSubject<CommentItemReaction> =
                commentReactionSubjects[queueKey] ?: {
                    val newSubject = PublishSubject.create<CommentItemReaction>()
                    commentReactionSubjects[queueKey] = newSubject
                    SubscriptionUtils.add(
                            newSubject
                                    .debounce(
                                            500L,
                                            TimeUnit.MILLISECONDS,
                                            networkHelper.computation()
                                    ).subscribe(
                                            { reaction ->
                                                reactToComment(reaction, item.isBest).also {
                                                    commentSubscriptions.add(it)
                                                    postSubscriptions[queueKey] = it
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

    // Ignores updates for other posts. The post may have moved, so boardId is taken from it before
    // PostItem is rebuilt with fresh job categories.
    private fun onPostUpdated(post: Post) {
        if (post.id != postId) {
            return
        }
        boardId = post.boardId
        Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() }
                .toNetworkObservable(networkHelper)
                .subscribe({ jobCategories ->
                    postItem = PostItem(community, post, jobCategories, community.boards.find { it.id == boardId })
                    view.notifyPostChanged()
                }, this::fail)
                .add(subscription)
    }

    // Reads the post from the board's store in the background. A found post becomes postItem as a
    // side effect, so code that runs later sees the new item; a null result becomes
    // EmptyPostArgument.
    private fun buildPostObservable(community: Community, jobCategories: List<JobCategory>, member: Member?): Observable<PostLoadArgument> {
        isPostCached = false
        return Observable.fromCallable { postCache.get(postId) }
                .toNetworkObservable(networkHelper)
                .map { post ->
                    if (post != null) {
                        isPostCached = true
                        postItem = PostItem(community, post, jobCategories, community.boards.find { it.id == boardId })
                        PostLoadArgument.LoadPostArgument(postItem, member)
                    } else {
                        PostLoadArgument.EmptyPostArgument
                    }
                }
    }

    // Loads job categories and, for logged-in users, the membership together; logged-out users get
    // null. The combiner also stores the member as a side effect.
    private fun getJobCategoriesAndMe(community: Community): Observable<Pair<List<JobCategory>, Member?>> = Observable.zip(
            Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() },
            Observable.fromCallable { if (SessionPreferences.IS_LOGGED_IN()) communityMemberRepository.me(community) else null }
    ) { jobCategories, me ->
        member = me
        jobCategories to me
    }.toNetworkObservable(networkHelper)

    // With no list, returns a copy of the held best comments. Otherwise each best comment becomes
    // items flagged as best, with its replies after it.
    private fun getBestCommentItems(bestCommentList: BestCommentList?, date: Date?, jobCategories: List<JobCategory>, member: Member?): List<CommentItem> {
        if (bestCommentList == null) {
            return bestCommentItems.toList()
        }
        val bestCommentItems = bestCommentList.bestComments
                .flatMap { bestComment -> buildCommentItems(date, bestComment.toComment(), jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility, true) }
        return bestCommentItems
    }

    // Reverses the page when it was requested from the end, so the items come out in display
    // order.
    private fun getCommentItems(commentList: CommentList, date: Date?, jobCategories: List<JobCategory>, member: Member?, expectedFirst: Boolean): List<CommentItem> {
        val commentItems = (if (expectedFirst) commentList.comments.reversed() else commentList.comments)
                .flatMap { comment -> buildCommentItems(date, comment, jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility) }
        return commentItems
    }

    // Asks for a single comment just to read the total count, stores it on the post and broadcasts
    // the updated post on DataBus. postAction also runs after an error, so the caller's load
    // continues without the count.
    private fun fetchCommentsThen(postAction: () -> Unit) {
        Observable.fromCallable { commentRepository.list(postId, CursorPageRequest(endCursor = "0", per = 1)) }
                .toNetworkObservable(networkHelper)
                .subscribe({ commentListResult ->
                    commentListResult.metaInfo.totalCommentCount?.let { commentCount ->
                        postItem.post.commentCount = commentCount
                    }
                    DataBus.broadcast(DataResult.updated(postItem.post))
                    postAction()
                }, { postAction() })
                .add(subscription)
    }

    // Loads the page and the saved filters in separate callables and zips them. The combiner drops
    // filtered comments but keeps the page's metaInfo, so the cursor still comes from the full
    // page.
    private fun getComments(postId: Long, cursor: CursorPageRequest): Observable<CommentList> = Observable.zip(
            Observable.fromCallable { commentRepository.list(postId, cursor) },
            Observable.fromCallable { commentFilterRepository.getAll() }
    ) { commentList, filters ->
        // Leaves out comments the user has filtered
        val filteredPosts = commentList.comments.filterNot { comment ->
            filters.any { filterItem ->
                filterItem.postId == comment.postId && filterItem.commentId == comment.id
            }
        }
        CommentList(filteredPosts, commentList.metaInfo)
    }

    // Same as getComments, for best comments.
    private fun listBestComments(postId: Long): Observable<BestCommentList> = Observable.zip(
            Observable.fromCallable { bestCommentRepository.list(postId) },
            Observable.fromCallable { commentFilterRepository.getAll() }
    ) { bestComments, filters ->
        // Leaves out best comments the user has filtered
        val bestCommentList = bestComments.bestComments
        val filteredPosts = bestCommentList.filterNot { bestComment ->
            filters.any { filterItem ->
                filterItem.postId == bestComment.postId && filterItem.commentId == bestComment.id
            }
        }
        BestCommentList(filteredPosts, bestComments.metaInfo)
    }

    // Zips the categories, the member, the filtered comment page and the best comments. The
    // combiner updates member, nextCursor, the post's total count (broadcast on DataBus) and
    // isEndOfCommentListReached, then builds the items. Passing categories or author skips those
    // lookups.
    private fun buildCommentsObservable(
        community: Community,
        author: Member? = null,
        joinDate: Date?,
        categories: List<JobCategory>? = null,
        cursorPageRequest: CursorPageRequest = CursorPageRequest(startCursor = "0", per = 30),
        expectedFirst: Boolean = false
    ): Observable<CommentLoadArgument.LoadCommentArgument> = Observable.zip(
            Observable.fromCallable { categories ?: expertDownloader.loadJobCategories().orEmpty() },
            Observable.fromCallable { if (SessionPreferences.IS_LOGGED_IN()) author ?: communityMemberRepository.me(community) else null },
            getComments(postId, cursorPageRequest),
            listBestComments(postId)
    ) { safeCategories, safeAuthor, commentList, bestCommentList ->
        this.member = safeAuthor
        this.nextCursor = commentList.metaInfo.nextCursor
        commentList.metaInfo.totalCommentCount?.let { commentCount -> postItem.post.commentCount = commentCount }
        DataBus.broadcast(DataResult.updated(postItem.post))
        // Example: a reverse page with a cursor left sets it true; a forward page sets it false
        // whatever the cursor.
        isEndOfCommentListReached = expectedFirst && nextCursor != null
        val bestCommentItems = getBestCommentItems(bestCommentList, joinDate, safeCategories, safeAuthor)
        val commentItems = getCommentItems(commentList, joinDate, safeCategories, safeAuthor, expectedFirst)
        CommentLoadArgument.LoadCommentArgument(commentItems, bestCommentItems)
    }.toNetworkObservable(networkHelper)
            .doOnNext {
                // The held lists are replaced here, on the main thread that the adapter reads them
                // on. Best comments are replaced as a whole, not appended, and every held comment
                // is replaced, so this is only for a full reload, not for paging.
                bestCommentItems.clear()
                bestCommentItems.addAll(it.bestCommentList)
                commentItems.clear()
                commentItems.addAll(it.commentList)
            }

    // Loads the next comment page together with categories and member. Items are built with the
    // current time as loadedAt, and a failure clears the loading flag before fail.
    private fun loadMore(cursor: String?, community: Community, fromFirst: Boolean = false) {
        // Same page size as the default first request in buildCommentsObservable.
        val pageSize = 30
        isCommentsLoading = true
        // Forward paging with startCursor, shown with a loading indicator, is used only for
        // registration order when not loading from the first comment. LATEST order and fromFirst
        // page backwards with endCursor and call view.offView() instead.
        val pageFrameRequest = if (!fromFirst && sorting != Sorting.LATEST) {
            view.setCommentsLoading(true)
            CursorPageRequest(startCursor = cursor, per = pageSize)
        } else {
            view.offView()
            CursorPageRequest(endCursor = cursor, per = pageSize)
        }

        // getJobCategoriesAndMe delivers on the main thread; moving it back to io keeps the page's
        // items, which read the filter database, from being built on the main thread.
        Observable.zip(getJobCategoriesAndMe(community).observeOn(networkHelper.io()), getComments(postId, pageFrameRequest)) { jobCategoriesAndMe, commentList ->
            val (jobCategories, member) = jobCategoriesAndMe
            nextCursor = commentList.metaInfo.nextCursor
            val previousCommentId = commentList.comments.firstOrNull()?.id
            val commentItems = (if (fromFirst) commentList.comments.reversed() else commentList.comments)
                    .flatMap { comment -> buildCommentItems(Date(), comment, jobCategories, member?.isAdmin ?: false, postItem.memberItem.profileVisibility) }
            previousCommentId to commentItems
        }
                .toNetworkObservable(networkHelper)
                .subscribe({ (_, commentItems) ->
                    // Pages loaded from the first comment are reversed and inserted at the front.
                    // Other pages are appended after the comments already shown. Both happen here,
                    // on the main thread that the adapter reads the list on.
                    if (fromFirst) this.commentItems.addAll(0, commentItems) else this.commentItems.addAll(commentItems)
                    isCommentsLoading = false
                    view.setCommentsLoading(false)
                    view.onView()
                    view.notifyPostChanged()
                }, { isCommentsLoading = false; fail(it) })
                .add(subscription)
    }

    // Returns the id of the first comment shown before the new comments were added.
    private fun appendComments(loadPrevious: Boolean, pair: Pair<List<JobCategory>, Member?>, list: CommentList): Long? {
        val categories = pair.first
        val currentMember = pair.second
        nextCursor = list.metaInfo.nextCursor
        commentScrollDone = loadPrevious && nextCursor != null
        val comments = if (loadPrevious) list.comments.reversed() else list.comments
        val newItems = comments.flatMap { comment ->
            buildCommentItems(postDate, comment, categories, currentMember?.isAdmin ?: false, postItem.memberItem.profileVisibility)
        }

        val firstId = commentItems.firstOrNull()?.id
        if (loadPrevious) {
            commentItems.addAll(0, newItems)
        } else {
            commentItems.addAll(newItems)
        }
        return firstId
    }

    // Ends the loading state and redraws. When previous comments were added in front, it scrolls
    // back to the comment that was first before, with offset 500.
    private fun onCommentsLoaded(loadPrevious: Boolean, firstId: Long?) {
        view.setCommentsLoading(false)
        view.onView()
        view.notifyDataSetChanged()
        if (firstId != null && loadPrevious) {
            val index = commentItems.indexOfFirst { it.id == firstId }
            if (index >= 0) {
                view.scrollToCommentTop(index, 500)
            }
        }
    }

    // Posts through the nickname use case. On success, unless the editor is anonymous, the
    // comment's public flag is saved as the default; the comments are then reloaded and scrolled
    // to the new one if it is in the loaded page.
    private fun createComment(parentId: Long?, content: String, profileVisibility: ProfileVisibility) {
        this.view.offView()
        nicknameUseCase.createComment(parentId, content, profileVisibility, community, postId, false,
                { createdComment ->
                    view.onView()
                    view.showToast(R.string.community_comment_created)
                    if (!isAnonymous) {
                        SessionPreferences2.put("COMMUNITY_IS_PROFILE_PUBLIC", createdComment.isPublic())
                    }
                    loadComments { comments ->
                        val index = comments.indexOfFirst { it.id == createdComment.id }
                        if (index >= 0) {
                            view.scrollToCommentTop(index, 500)
                        }
                    }
                },
                ::fail
        )
    }

    // Patches the local item's text and updated flag instead of reloading; a comment not in the
    // list only triggers a redraw.
    private fun updateComment(commentId: Long, content: String, profileVisibility: ProfileVisibility) {
        view.offView()
        nicknameUseCase.updateComment(commentId, content, profileVisibility, community,
                {
                    view.onView()
                    val index = commentItems.indexOfFirst { it.id == commentId }
                    if (index >= 0) {
                        commentItems[index].isUpdated = true
                        commentItems[index].text = content
                    }
                    view.notifyDataSetChanged()
                },
                ::fail
        )
    }


    // A top-level comment stays as a deleted row; a reply is removed and its parent's reply count
    // lowered by one. The post's comment count drops by one in both cases.
    private fun deleteComment(comment: Comment) {
        view.offView()
        nicknameUseCase.deleteComment(comment,
                {
                    view.onView()

                    var index = commentItems.indexOfFirst { it.id == comment.id }
                    if (comment.parentId == null) {
                        if (index >= 0) {
                            commentItems[index].isDeleted = true
                        }
                    } else {
                        if (index >= 0) {
                            val parentIndex = commentItems.indexOfFirst { it.id == comment.parentId }
                            commentItems[parentIndex].childCommentCount = commentItems[parentIndex].childCommentCount - 1
                            commentItems.removeAt(index)
                        }
                    }

                    postItem.post.commentCount = postItem.post.commentCount - 1
                    view.notifyDataSetChanged()
                },
                ::fail
        )
    }

    /**
     * Reloads the comments and replaces those shown. The sorting handlers pass the first page of
     * their order; without a request the page is chosen from the current paging state.
     */
    private fun loadComments(request: CursorPageRequest? = null, onLoaded: (List<CommentItem>) -> Unit = {}) {
        view.hideKeyboard()
        view.clearCommentEditor()

        view.setCommentsLoading(true)
        // Example with no request: a non-null cursor, or a null cursor with 30 or more items,
        // loads from the end; a null cursor with 12 items loads from the start. Only registration
        // order reverses a page loaded from the end.
        val loadPrevious = request == null && (nextCursor != null || nextCursor == null && commentItems.size >= 30)
        val cursorRequest = request ?: if (loadPrevious) {
            CursorPageRequest(endCursor = "0", per = 30)
        } else {
            CursorPageRequest(startCursor = "0", per = 30)
        }

        val subscription = getJobCategoriesAndMe(community)
            .flatMap { buildCommentsObservable(community, it.second, postDate, it.first, cursorRequest, loadPrevious && sorting == Sorting.REGISTRATION) }
            .subscribe(
                {
                    // The list was replaced, so no scroll anchor is kept. onLoaded then gets the
                    // new comment list, which createComment uses to find its comment.
                    onCommentsLoaded(false, null)
                    onLoaded(it.commentList)
                },
                { e -> fail(e) }

            )
        SubscriptionUtils.add(subscription, this.subscription)
    }


    private fun requestPostReaction(reactionType: ReactionType): ReactionCount? {
        return communityDataHelper.react(postId, reactionType)
    }

    // Sends the reaction, then rereads the post from the store and loads the categories in the
    // same background step. A missing post closes the screen. On success the log action follows
    // the new reaction type and postItem is rebuilt; on failure the view is reset from the
    // unchanged postItem.
    private fun reactToPost(type: ReactionType) {
        val subscription = Observable.fromCallable { requestPostReaction(type) }
                .map {
                    postCache[postId] to expertDownloader.loadJobCategories().orEmpty()
                }.toNetworkObservable(networkHelper)
                .subscribe(
                        { pair ->
                            val post = pair.first

                            if (post == null) {
                                view.showToast(R.string.community_post_empty_guide)
                                view.onFinish()
                                return@subscribe
                            }

                            val categories = pair.second
                            logReaction(post.reaction.getMyReactionType(), "postlike", buildBasePayloads())
                            postItem = PostItem(community, post, categories, community.boards.firstOrNull { it.id == boardId })
                            view.updatePostReactionChanged(postItem.myReactionType, postItem.reactionCount)
                            view.notifyPostUserActionsChanged()
                            view.notifyCommentsChanged()
                        },
                        { e ->
                            fail(e)
                            view.updatePostReactionChanged(postItem.myReactionType, postItem.reactionCount)
                            view.notifyPostUserActionsChanged()
                            view.notifyCommentsChanged()
                        })
        SubscriptionUtils.add(subscription, reactionSubscriptions)
    }

    // liked carries the item's best flag and is logged only for LIKE. The returned count is
    // written to the comment in both the normal and best lists, keeping the old count when the
    // server returns none.
    private fun reactToComment(commentItemReaction: CommentItemReaction, liked: Boolean): Subscription {
        val comment = commentItemReaction.commentItem.comment
        val reactionType = commentItemReaction.reactionType
        val subscription = Observable
                .fromCallable { commentRepository.react(comment.id, reactionType) }
                .toNetworkObservable(networkHelper)
                .subscribe(
                        { reactionCount ->
                            val payloads = buildCommentPayloads(comment.id)
                            logReaction(reactionType, "commentlike", if (reactionType == ReactionType.LIKE) payloads + CommunityBestCommentPayload(liked) else payloads)

                            var index = commentItems.indexOfFirst { it.id == comment.id }
                            if (index >= 0) {
                                commentItems[index].reactionCount = reactionCount?.totalCount ?: commentItems[index].reactionCount
                                commentItems[index].myReactionType = reactionType
                            }
                            index = bestCommentItems.indexOfFirst { it.id == comment.id }
                            if (index >= 0) {
                                bestCommentItems[index].reactionCount = reactionCount?.totalCount ?: bestCommentItems[index].reactionCount
                                bestCommentItems[index].myReactionType = reactionType
                            }
                            view.notifyCommentsChanged()
                        },
                        { e ->
                            fail(e)
                            view.notifyCommentsChanged()
                        })
        return subscription
    }


    // Returns false until a community is loaded, so early taps go through the joinable check.
    private fun isCommunityActive() = if (::community.isInitialized) community.isActive else false

    // Notice boards and the current board are left out as move targets.
    private fun filterBoards(community: Community, boardId: Long): List<Board> {
        return community.boards
                .filter { it.type != CommunityBoardType.NOTICE }
                .filter { it.id != boardId }
    }

    // Builds the item for a comment, then recursively for its replies, dropping replies that a
    // saved filter matches by post and comment id. The filters are read from the repository on
    // each call, inside the callers' background steps.
    private fun buildCommentItems(
        loadedAt: Date?,
        comment: Comment,
        jobCategories: List<JobCategory>,
        postMemberExit: Boolean,
        postProfileVisibility: ProfileVisibility,
        isBestComment: Boolean = false
    ): List<CommentItem> {
        // The delete dialog text depends on comment.author: the writer's text when true, the admin
        // text otherwise.
        // Positional, in the mapper's parameter order, like the comments detail screen.
        val commentItem = CommentItemMapper().toCommentItem(
            comment,
            comment.author,
            jobCategories,
            loadedAt,
            comment.postAuthor,
            postProfileVisibility,
            comment.author || postMemberExit,
            community.isActive,
            getCommentDeleteMessage(comment.author),
            resourceProvider.getString(R.string.community_comment_written_just_before),
            resourceProvider.getString(R.string.community_comment_written_n_minutes_ago),
            resourceProvider.getString(R.string.community_comment_written_n_hours_ago),
            resourceProvider.getString(R.string.community_post_member_anonymous),
            resourceProvider.getString(R.string.expert_job_category_etc),
            resourceProvider.getString(R.string.community_left_member),
            isBestComment,
            postMemberExit
        )
        val commentItems = arrayListOf(commentItem)
        val childCommentItems = comment.childComments.flatMap { childComment ->
            buildCommentItems(
                loadedAt = loadedAt,
                comment = childComment,
                jobCategories = jobCategories,
                postMemberExit = postMemberExit,
                postProfileVisibility = postProfileVisibility
            )
        }
        val communityFilters = commentFilterRepository.getAll()

        // Child comments hidden by a saved filter are left out; the comment itself is always kept
        childCommentItems.forEach { filteredCommentItem ->
            val isFiltered = communityFilters.any { communityFilter ->
                filteredCommentItem.comment.id == communityFilter.commentId &&
                    filteredCommentItem.comment.postId == communityFilter.postId
            }
            if (!isFiltered) {
                commentItems.add(filteredCommentItem)
            }
        }
        return commentItems
    }

    // Writers see the writer's delete text; others see the admin text.
    private fun getCommentDeleteMessage(isCommentWriter: Boolean): String {
        return if (isCommentWriter) {
            resourceProvider.getString(R.string.community_comment_delete_dialog_description)
        } else {
            resourceProvider.getString(R.string.community_admin_comment_delete_confirm_dialog_message)
        }
    }

    /**
     * Forgets that a comment is being written, so back no longer asks to discard a draft.
     */
    private fun clearCommentEditingState() {
        writingComment = false
    }

    // The base payloads plus the poll id when the post has a poll.
    private fun pollPostPayloads(): List<Payload> =
        buildBasePayloads() + LogPayloadBuilder().addOrNull("poll_id", pollItem?.id).build()

    // Appends the search payload when one is set, so events from this screen carry the search
    // context.
    internal fun logEvent(eventName: String, actionId: String? = null, payloads: List<Payload>) {
        val allPayloads = payloads + listOfNotNull(searchPayload)
        analyticsTracker.log(eventName, actionId, allPayloads)
    }

    // A LIKE result logs as "new"; any other type logs as "cancel".
    private fun logReaction(reactionType: ReactionType, type: String, basePayloads: List<Payload>) {
        val action = if (reactionType == ReactionType.LIKE) {
            "new"
        } else {
            "cancel"
        }
        logEvent(type, action, basePayloads)
    }

    // Community id and active flag, post id and an empty profile payload.
    fun buildBasePayloads(): List<Payload> {
        return listOf<BaseCommunityPayload>(
            CommunityPayload(community.id, community.isActive),
            CommunityPostPayload(postId = postId),
            CommunityProfilePayload()
        )
    }

    private fun buildCommentPayloads(commentId: Long): List<Payload> {
        return buildBasePayloads() + CommunityCommentPayload(commentId = commentId)
    }

    // Replaces the edited thread in place. Example: a parent at index 4 with two replies; those
    // three items are removed and the returned list is inserted at 4. Matching best comments get
    // the new text, reply count, reaction count and reaction type, and the count is refreshed
    // before the redraw.
    private fun updateComments(community: Community?, comments: List<CommentItem>?) {
        if (comments.isNullOrEmpty()) return
        if (community == null) return
        this.community = community

        val parentCommentId = comments.first().id
        val startIndex = commentItems.indexOfFirst { it.id == parentCommentId }
        if (startIndex == -1) return

        commentItems.filter { item ->
            item.id == parentCommentId || item.comment.parentId == parentCommentId
        }.forEach { item ->
            commentItems.remove(item)
        }
        commentItems.addAll(startIndex, comments)

        comments.forEach { newComment ->
            val bestCommentIndex = bestCommentItems.indexOfFirst { it.id == newComment.id }
            if (bestCommentIndex >= 0) {
                bestCommentItems[bestCommentIndex].text = newComment.text
                bestCommentItems[bestCommentIndex].childCommentCount = newComment.childCommentCount
                bestCommentItems[bestCommentIndex].reactionCount = newComment.reactionCount
                bestCommentItems[bestCommentIndex].myReactionType = newComment.myReactionType
            }
        }

        fetchCommentsThen {
            view.notifyDataSetChanged()
        }
    }

    // Saves a post-level filter with no comment id, the form loadPostFilter treats as a reported
    // post, then sends the report. The screen closes with a refresh result whether the report
    // succeeds or fails.
    internal fun reportPost(category: String, categoryReason: Int) {
        val subscription = Observable.fromCallable {
            commentFilterRepository.insertFilterData(CommunityFilter(community.id, postId, null))
        }.map {
            communityDataHelper.reports(postId, CategoryRequest(category, resourceProvider.getString(categoryReason)))
            Unit
        }
            .toNetworkObservable(networkHelper)
            .subscribe({
                view.showToast(R.string.community_post_reports_complete_dialog_message)
                view.finishWithNeedToRefreshResult()
            }, { error ->
                fail(error)
                view.finishWithNeedToRefreshResult()
            })
        SubscriptionUtils.add(subscription, this.subscription)
    }

    // Chooses the campaign by whether comments are loaded in the list, not by the post's comment
    // count.
    private fun buildDeletePostPayloads(): List<Payload> {
        return if (commentItems.isNotEmpty()) {
            listOf(
                CommunityDeletePostPopupMessageTestCampaignPayload(
                    hasCommentCampaign = deletePostPopupMessage?.hasComment?.campaign
                )
            )
        } else {
            listOf(
                CommunityDeletePostPopupMessageTestCampaignPayload(
                    emptyCommentCampaign = deletePostPopupMessage?.emptyComment?.campaign
                )
            )
        }
    }

    // Runs onSuccess with value at once for members. Otherwise the view is switched off while the
    // joinable check runs; a joinable community leads to onAccessAllow and one that cannot be
    // joined to onAccessDeny. Errors are shown as a toast.
    private fun <T> checkAccessWithValue(
        isMember: Boolean,
        isJoinableCommunityUseCase: CommunityMembershipCheck,
        schedulerProvider: SchedulerProvider,
        subscriptions: CompositeSubscription,
        view: BaseView2,
        communityId: Long,
        value: T,
        onSuccess: (T) -> Unit,
        onAccessAllow: () -> Unit,
        onAccessDeny: () -> Unit
    ) {
        if (isMember) {
            onSuccess(value)
        } else {
            view.offView()
            val subscription = Observable.fromCallable {
                isJoinableCommunityUseCase.invoke(communityId)
            }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ isJoinable ->
                    view.onView()
                    if (isJoinable) {
                        onAccessAllow()
                    } else {
                        onAccessDeny()
                    }
                }, { error ->
                    ErrorHandler.failToast(error, view)
                })
            SubscriptionUtils.add(subscription, subscriptions)
        }
    }

    // Same as checkAccessWithValue without a value: for members, onAccessAllow runs directly.
    private fun checkAccessWithAction(
        isMember: Boolean,
        isJoinableCommunityUseCase: CommunityMembershipCheck,
        schedulerProvider: SchedulerProvider,
        subscriptions: CompositeSubscription,
        view: BaseView2,
        communityId: Long,
        onAccessAllow: () -> Unit,
        onAccessDeny: () -> Unit
    ) {
        if (isMember) {
            onAccessAllow()
        } else {
            view.offView()
            val subscription = Observable.fromCallable {
                isJoinableCommunityUseCase.invoke(communityId)
            }
                .toNetworkObservable(schedulerProvider)
                .subscribe({ isJoinable ->
                    view.onView()
                    if (isJoinable) {
                        onAccessAllow()
                    } else {
                        onAccessDeny()
                    }
                }, { error ->
                    ErrorHandler.failToast(error, view)
                })
            SubscriptionUtils.add(subscription, subscriptions)
        }
    }

    // The flag is set before the report is sent, so a failed report is not retried until the flag
    // is cleared. Tooltip banners also log an exposure once the report emits.
    private fun sendAdExposure() {
        if (adBanner == null) return

        val adBannerInfo = requireNotNull(adBanner)
        isAdExposed = true

        val subscription = communityInteractor.send(
            id = adBannerInfo.id,
            adCategory = AdBannerSpace.COMMUNITY_DETAIL.rawText
        )
            .doOnNext {
                logAdBannerTooltipClick(adBannerInfo)
            }
            .subscribe({ }, { error ->
                error.printStackTrace()
            })
        this.subscription.add(subscription)
    }

    private fun logAdBannerTooltipClick(adBannerInfo: AdBanner) {
        if (adBannerInfo.effect == AdBannerEffectType.TOOLTIP) {
            TooltipLogger().log(
                action = "exposure",
                adBanner = adBannerInfo,
                adSpace = AdBannerSpace.COMMUNITY_DETAIL.rawText
            )
        }
    }

    // Logs that no line banner was shown in the given space.
    private fun logAdNotExposure(space: String) {
        val payload = LogPayloadBuilder()
            .add("frame", "line")
            .add("ad_space", space)
            .build()
        LoggerData("adsNotExposure", "exposure", null).apply {
            data.addPayload(payload)
        }.also { loggerData ->
            AnalyticsLogger.log(loggerData)
        }
    }

    // Result of buildPostObservable: the loaded item with the member, or a marker for a post
    // missing from the store.
    sealed class PostLoadArgument {
        data class LoadPostArgument(
            val post: PostItem,
            val me: Member?,
        ) : PostLoadArgument()

        object EmptyPostArgument : PostLoadArgument()
    }

    // Comment result for loadPost's zip: the built lists, or a marker that the comments were
    // deferred.
    sealed class CommentLoadArgument {
        data class LoadCommentArgument(
            val commentList: List<CommentItem>,
            val bestCommentList: List<CommentItem>,
        ) : CommentLoadArgument()

        object EmptyCommentArgument : CommentLoadArgument()
    }

    // Carries the post, comment and writer's-posts results of loadPost's zip to
    // handleCommentsLoaded.
    data class PostDetailZipData(
        val post: PostLoadArgument,
        val comment: CommentLoadArgument,
        val userPostListOutput: ProfilePostsQuery.ProfilePostsResult,
    )

    // One queued comment reaction, the value debounced per comment in reactComment.
    data class CommentItemReaction(
        val commentItem: CommentItem,
        val reactionType: ReactionType,
    )

    // An index with a range. Producers fill it differently, and updateBoxReactions and
    // onPostVisible test whether index lies inside start to end.
    data class VisibleItem(
        val index: Int,
        val startItemPosition: Int,
        val endItemPosition: Int,
    )

    // True while a tracker exists; it keeps initializeTrackingBus from building a second one.
    private var hasAdBanner: Boolean = false

    // Maps a loaded poll to the UI item, copying the choices with their results and chose flags,
    // and picks the mode with resolvePollType.
    internal fun Poll.toPollItem() = PollItem(
        id = id,
        title = title,
        participantCount = participantCount,
        pollChoiceItems = choices.map {
            PollChoiceItem(
                id = it.id,
                title = it.title,
                pollResultItems = it.results.map {
                    PollResultItem(
                        name = it.name,
                        count = it.count,
                    )
                },
                chose = it.chose,
            )
        },
        allowChoiceDuplicates = allowChoiceDuplicates,
        endsAt = endsAt,
        participated = participated,
        showPollType = resolvePollType(enabled, participated),
    )

    // A closed poll always shows its end state; an open one shows the vote or the completion screen.
    private fun resolvePollType(enabled: Boolean, participated: Boolean): ShowPollType {
        return when {
            !enabled -> ShowPollType.POLL_END
            participated -> ShowPollType.PARTICIPATION_COMPLETE
            !participated -> ShowPollType.VOTE
            else -> {
                ShowPollType.POLL_END
            }
        }

    }

    // Screen contract the presenter drives; the notify methods redraw parts of the list after the
    // held lists change.
    interface CommunityPostDetailView : BasePresenter.BaseView2 {
        fun showCommunityStackDialog(
            communityName: String,
            countResource: Int,
            userName: String,
            companyName: String,
            okSource: Int
        )
        fun closeStackDialog()

        fun showCommunityPostDetail(
            postItem: PostItem,
            postId: Long,
        )

        fun setCommentsLoading(loading: Boolean)

        fun setCommentEditorViewVisible(visible: Boolean)

        fun setCommentEditorAvatar(url: String?)

        fun setCommentEditorDummyAvatar(nicknameId: Long)

        fun setCommentEditorPlaceholder(placeHolder: String)

        fun clearCommentEditor()

        fun hideCommentEditor()

        fun executeBannerAction(linkUrl: String)

        /**
         * offset defaults to 0.
         */
        fun scrollToTop(position: Int, offset: Int = 0)

        fun scrollToCommentTop(position: Int, offset: Int = 0)

        fun scrollToCommentTitle()

        fun smoothScrollToBottom()

        fun initMenu(menus: List<CommunityMenuBottomSheet.Argument>)

        fun showMoreMenu(menus: List<CommunityMenuBottomSheet.Argument>)

        /**
         * The banner is passed as a function, so each call returns whatever banner the presenter
         * holds at that moment rather than one captured at init. The callbacks report video, cell
         * and banner clicks and the visible range once a banner image is ready.
         */
        fun initPost(
            headerItem: IdTitleItem?,
            footerItem: IdTitleItem?,
            getAdBanner: () -> AdBanner?,
            onClickPlayVideo: (AdBanner.Cell, Long, String) -> Unit,
            onClickCell: (String) -> Unit,
            onClickAdBanner: (AdBanner) -> Unit,
            onResourceReady: (min: Int?, max: Int?, index: Int) -> Unit,
        )

        fun initRefreshLayout()

        fun initToolbar()

        fun notifyPostChanged()

        fun notifyPostUserActionsChanged()

        fun updateAdViewIfAdapterIsInitialized()

        fun notifyPollChanged()

        fun notifyCommentsChanged()

        fun notifyDataSetChanged()

        fun initCommentEditorView()

        fun checkNicknameInCommentEditor(isChecked: Boolean)

        fun addKeyboardListener()

        fun showUpdateBoardConfirmDialog(selectedBoard: Board)

        /**
         * showCommunityBox is false when the post was opened with the search flag.
         */
        fun startPostCreateActivity(
            community: Community,
            expertProfile: ExpertProfile?,
            boardId: Long,
            post: Post,
            showCommunityBox: Boolean
        )

        fun showShareChooser(url: String)

        fun goToCommunityActivity(communityId: Long, boardId: Long? = null)

        fun goToPostDetail(
            community: Community,
            boardId: Long,
            postId: Long,
            viewedAt: Date?,
        )

        /**
         * scrollToComment passes null comment and commentItems and opens the thread by parentId
         * alone.
         */
        fun goToCommunityCommentDetail(
            community: Community,
            postId: Long,
            comment: Comment?,
            commentItems: List<CommentItem>?,
            viewedAt: Date?,
            profileVisibility: ProfileVisibility,
            commentEditorType: CommunityCommentsDetailPresenter.CommentEditorType,
            fromBestComment: Boolean,
            parentId: Long,
        )

        fun goToUserPostList(
            postId: Long,
            communityId: Long,
            title: String,
            subTitle: String,
        )

        fun showConfirmCommentCancelDialog(
            comment: Comment? = null,
            isChecked: Boolean? = null,
        )

        fun showDeletePostConfirmDialog(message: String)

        fun showConfirmDeleteCommentDialog(comment: Comment, message: String)

        fun showMemberDialogByPost(
            author: Boolean,
            postId: Long,
            from: MemberProfileDialogPresenter.FromLocationType,
            memberItem: MemberProfileItem,
        )

        fun goToDeepLink(deepLinkTarget: String)

        fun finishWithNeedToRefreshResult()

        fun finishWithFailResult()

        fun showBoxReactions()

        fun initUserActionView(
            isLiked: Boolean,
            reactionType: ReactionType,
            likeCount: Int,
        )

        fun setUserActionViewVisibility(visibility: Boolean)

        fun hideBoxReactions()

        fun updatePostReactionChanged(reactionType: ReactionType, sumOfLikeCounts: Int)

        /**
         * onJoinSucceeded receives the joined community; clickedLocation tells where the join was
         * started.
         */
        fun showCommunityJoinDialog(
            community: Community,
            postId: Long,
            titleResId: Int,
            descriptionResId: Int,
            onJoinSucceeded: (Community) -> Unit,
            onJoinFailed: () -> Unit,
            clickedLocation: CommunityLocation,
        )

        fun clearMenu()

        fun startSetNicknameActivity(community: Community)

        fun showReportsCommentConfirmDialog(
            commentId: Long,
            onComplete: (commentId: Long) -> Unit,
        )

        fun showReportsPostConfirmDialog(onComplete: () -> Unit)

        fun showMemberDialogByComment(
            author: Boolean,
            commentId: Long,
            from: MemberProfileDialogPresenter.FromLocationType,
            memberItem: MemberProfileItem,
        )

        fun showConfirmCommentCancelDialog(onComplete: () -> Unit)

        fun showChildCommentEditor(
            comment: Comment,
            isNicknameChecked: Boolean,
            isPublicProfileForced: Boolean,
            nicknameId: Long,
            profileImageUrl: String?,
        )

        fun goToAdAVPlayerActivity(
            adBannerId: Long,
            videoUrl: String,
            action: String,
            adVideoId: Long,
            ratio: String?,
            adBannerSpace: String,
        )

        fun showReportReason(onComplete: (reason: String, reasonIndex: Int) -> Unit)

        fun showConfirmCommentCancelDialogToUpdate(comment: Comment)

        fun showCommentEditorWithItemToUpdate(
            comment: Comment,
            initialAnonymousType: Boolean,
        )

        fun showTooltipOnCommentEditor()

        fun hideTooltipOnCommentEditor()

        fun hideKeyboard()

        /**
         * onComplete receives the ids back when the user confirms.
         */
        fun showUserBlockConfirmDialog(
            postId: Long?,
            commentId: Long?,
            onComplete: (postId: Long?, commentId: Long?) -> Unit,
        )

        fun showUserBlockComplete(onComplete: () -> Unit)

        fun showSelectableBoardDialog(_boards: List<Board>)

        fun showAccessDeniedDialog(message: String)

        /**
         * The presenter passes commentEditorOption as the second argument.
         */
        fun showCommentEditor(
            isNicknameChecked: Boolean,
            isPublicProfileForced: Boolean,
            nicknameId: Long,
            profileImageUrl: String?,
        )
    }
}
