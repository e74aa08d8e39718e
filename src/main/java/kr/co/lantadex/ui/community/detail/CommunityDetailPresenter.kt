/*
 * Drives the community detail screen. onCreate loads the user's expert profile and the community,
 * either the one passed in or one fetched by ID, off the UI thread. It then sets up the view,
 * jumps to the requested board and reports a visit. The loaded community, expertProfile, boardId
 * and bestPosts are shared by every later callback, and most actions quietly do nothing while
 * community is still null, so onCreate must run first. Data-change callbacks for the profile, the
 * membership and posts either refresh that state or close the screen. Post creation passes through
 * an insight permission check and a join dialog. Loading errors from child pages reach the user as
 * rate-limited toasts.
 */
package kr.co.lantadex.ui.community.detail

import com.lantadex.util.add
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.ParcelablePayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityBoardIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardPayload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocationPayload
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostCacheRegistry
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.usecase.community.InsightCommunityCheck
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.detail.board.BoardItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.usecase.CareerYearUseCase
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Each Rx chain below is added to subscriptions, the container taken by BasePresenter, so all of
 * them share that container's lifetime.
 */
class CommunityDetailPresenter(
        private val scheduler: SchedulerProvider,
        private val resourceManager: ResourceProvider,
        private val downloader: ExpertOptionsSource,
        private val communityInteractor: CommunityRepository,
        private val memberInteractor: CommunityMemberRepository,
        private val careerYearSelectUseCase: CareerYearUseCase,
        private val hasInsightCommunityPermissionUseCase: InsightCommunityCheck,
        subscription: CompositeSubscription,
        view: CommunityDetailView
) : BasePresenter(subscription, view) {

    /**
     * The presenter reaches the UI only through these calls. The view answers through the public
     * on* methods below.
     */
    interface CommunityDetailView : BasePresenter.BaseView2 {
        fun initToolbar(community: Community)
        fun setJoinButtonActive(isActive: Boolean)
        fun setMoreButtonActive(isActive: Boolean)
        fun initViewPager(community: Community)
        fun initEvent(community: Community)
        fun setPostCreateButtonClickListener(community: Community)
        fun startPostDetailActivity(postItem: PostItem)
        fun showRegisterProfile(
                community: Community,
                onCareerSelect: (Community) -> Unit,
                title: String,
                loggingPayloads: List<Payload>
        )

        fun showUpdateProfile(
                community: Community,
                onCareerSelect: (Community) -> Unit,
                title: String,
                loggingPayloads: List<Payload>,
                profile: ExpertProfile
        )

        fun showCommunityStackDialog(stackTag: String, title: Int, responseTitle: String, responseDescription: String, requestCode: Int)
        fun startPostCreateActivity(profile: ExpertProfile?, community: Community, isPollPost: Boolean)
        fun startCommunityProfileSelectCompanyWithMasterActivity(community: Community, payload: List<ParcelablePayload>)
        fun showCreatePostSelectBottomSheet(arguments: List<CommunityMenuBottomSheet.Argument>)
        fun moveToBoard(position: Int)
        /**
         * Used by logBoardEvent to tag events as "other" when a board is selected and "home"
         * otherwise.
         */
        fun getSelectedBoard(): Board?
        fun dismissPopupMenu()
        fun showLeaveConfirmDialog(community: Community)
        fun showInsightCommunityPermissionDialog()
        /**
         * onComplete receives the joined community. showJoinDialog relies on this to continue the
         * action that was interrupted.
         */
        fun showCommunityJoinDialog(community: Community, title: Int, description: Int, onComplete: (Community) -> Unit, location: CommunityLocation)
        fun closeStackDialog()
    }

    /**
     * Keeps the constructor argument typed as CommunityDetailView, so the screen-specific calls
     * below resolve against it.
     */
    private val view = view
    /**
     * Post-writing events go to this logger. homeLogger below takes screen entry, board clicks and
     * membership events.
     */
    private val writeLogger = CommunityLogger("cmwrite")
    private val homeLogger = CommunityLogger("cmhome")

    /**
     * Null until onCreate's load succeeds. While it is null, getBoardItems returns an empty list
     * and the click handlers return early.
     */
    private var community: Community? = null
    /**
     * Kept so onResume can log the entry event again after the first time.
     */
    private var bestPosts: List<Post>? = null

    /**
     * Stays -1 until onCreate runs. It keys the post cache cleared in onDestroy, the
     * InsightChecker test and the entry log payload.
     */
    private var communityId: Long = -1 //외부에서 넘어오는 Community ID
    private var boardId: Long? = null
    private var expertProfile: ExpertProfile? = null

    /**
     * Receives load errors from onLoadFailed. The subscription set up in onCreate turns them into
     * toasts.
     */
    private val errorSubject: PublishSubject<Throwable> = PublishSubject.create()
    /**
     * Makes sure only the first best-post result triggers an entry log. onResume logs every later
     * entry.
     */
    private var bestPostsLoaded = false

    fun onCreate(
            communityId: Long,
            community: Community?,
            boardId: Long?
    ) {
        // A null argument leaves any stored boardId untouched.
        if (boardId != null) {
            this.boardId = boardId
        }

        this.communityId = communityId

        // throttleFirst passes only the first error in each 2.5 s window. For example, failures at
        // 0 s, 1 s and 3 s produce toasts at 0 s and 3 s only.
        errorSubject.observeOn(scheduler.ui())
                .throttleFirst(2500, TimeUnit.MILLISECONDS, scheduler.computation())
                .subscribe({
                    view.showToast(it.message)
                }, Throwable::printStackTrace)
                .add(subscriptions)


        Observable
                .fromCallable {
                    // The profile is fetched, and stored below, even when a community object was
                    // passed in.
                    downloader.me(true)
                }.map {
                    expertProfile = it
                    // The repository is asked only when no community came with the call.
                    if (community == null) {
                        communityInteractor.get(communityId)
                    } else {
                        community
                    }
                }
                .toNetworkObservable(scheduler)
                .subscribe({ targetCommunity ->
                    if (targetCommunity == null) {
                        // If the repository lookup yields null, the screen closes with a generic
                        // error.
                        view.showToast(R.string.error_common)
                        view.onFinish()
                        return@subscribe
                    }
                    // Stored before the view setup because getBoardItems and findBoardPosition
                    // read this field. If it were still null, moveToBoardById would always land on
                    // position 0.
                    this.community = targetCommunity
                    view.initToolbar(targetCommunity)
                    view.initViewPager(targetCommunity)
                    view.initEvent(targetCommunity)
                    view.setPostCreateButtonClickListener(targetCommunity)
                    moveToBoardById(this.boardId)
                    onCommunityVisited(targetCommunity)
                }, {
                    // Any failure in the profile or community load closes the screen after fail
                    // handles the error.
                    fail(it)
                    view.onFinish()
                })
                .add(subscriptions)
    }

    fun onResume() {
        // logEntry does nothing until both the community and the best posts are known.
        logEntry(community, bestPosts)
    }

    fun onNewIntent(boardId: Long?) {
        // Unlike onCreate, this overwrites boardId even with null, and a null moves nowhere.
        this.boardId = boardId
        moveToBoardById(this.boardId)
    }

    fun onDestroy() {
        PostCacheRegistry.clear(communityId)
        careerYearSelectUseCase.onDestroy()
    }

    fun onProfileUpdated(result: DataResult<ExpertProfile>) {
        val data = result.data
        // An added profile always replaces the stored one. An update is applied only when it has
        // the same id as the profile held. A deletion closes the screen.
        if (result.added()) {
            this.expertProfile = data
            return
        }

        if (result.updated()) {
            // For example, with a stored profile whose id is 7, an update carrying id 8 is
            // ignored.
            if (expertProfile == null || expertProfile?.id != data.id) return
            this.expertProfile = data
            return
        }

        if (result.deleted()) view.onFinish()
    }

    fun onMemberUpdated(result: DataResult<Member>) {
        val memberCommunityId = result.data.communityId
        // Events for other communities are ignored, and so is every event that arrives before the
        // community has loaded.
        community?.let {
            if (memberCommunityId != it.id) return
        } ?: return

        if (result.added()) {
            // A new membership triggers a reload of the community so the join and more buttons
            // reflect its new active state.
            loadJoinedCommunities()
            return
        }

        if (result.deleted()) view.onFinish()
    }

    fun onPostUpdated(result: DataResult<Post>, board: Board?) {
        // Deleted posts never move the pager. The pager moves only when a board is given and the
        // post belongs to a different board.
        if (result.deleted()) return
        val data = result.data
        board?.let {
            if (data.boardId == it.id) return
        } ?: return
        // The post's boardId goes through findBoardPosition, so an unknown board lands on position
        // 0.
        view.moveToBoard(findBoardPosition(data.boardId))
    }

    fun onPageSelected(
            board: Board?
    ) {
        board?.let {
            // Only a non-null board is logged. The community id may be null here, and the payload
            // is built anyway.
            val payloads = listOfNotNull(
                    CommunityBoardIdPayload(it.id),
                    CommunityPayload(community?.id)
            )
            homeLogger.log("boardClick", null, payloads)
        }
    }

    private fun moveToBoardById(
            boardId: Long?
    ) {
        if (boardId == null) return
        view.moveToBoard(findBoardPosition(boardId))
    }

    private fun findBoardPosition(boardId: Long): Int {
        // The index among NORMAL boards is shifted by one, and an ID that matches nothing maps to
        // 0. With boards [id 5, id 9], boardId 9 gives index 1, which becomes position 2; boardId
        // 4 gives -1, which becomes 0.
        var position = getBoardItems().indexOfFirst { it.board.id == boardId }
        position = if (position in 0..(getBoardCount() - 1)) position + 1 else 0
        return position
    }

    private fun loadJoinedCommunities() {
        Observable
                .fromCallable {
                    // The profile result is cached in expertProfile when non-null.
                    downloader.me(false)
                }.map {
                    // With no profile or no job categories, the list is empty and the subscriber
                    // below changes nothing.
                    if (it == null) {
                        return@map listOf<Community>()
                    }
                    expertProfile = it
                    val jobCategories = it.jobCategories
                    if (jobCategories.isNullOrEmpty()) {
                        return@map listOf<Community>()
                    }
                    // The community is looked up again among the OPENED communities for the user's
                    // job categories, matched by id.
                    communityInteractor.list(jobCategories, CommunityStatus.OPENED)
                }
                .toNetworkObservable(scheduler, false)
                .subscribe({ communities ->
                    if (communities.isNotEmpty()) {
                        // The fresh copy replaces the stored community. Only an active membership
                        // reports a visit.
                        communities.find { it.id == community?.id }?.let {
                            community = it
                            view.setMoreButtonActive(it.isActive)
                            view.setJoinButtonActive(!it.isActive)
                            if (it.isActive) {
                                onCommunityVisited(it)
                            }
                        }
                    }
                }, this::fail)
                .apply { subscriptions.add(this) }
    }

    fun onClickPostCreateButton() {
        // Offers two entries: a text post and a poll post. Each entry routes to its own handler.
        val list = listOf(
                CommunityMenuBottomSheet.Argument(
                        R.string.community_create_post,
                        icon = R.drawable.icon_edit_m,
                        clickListener = ::onClickCreatePost)
                ,
                CommunityMenuBottomSheet.Argument(
                        R.string.community_create_poll_post,
                        icon = R.drawable.icon_barchart_m,
                        clickListener = ::onClickCreatePollPost
                )
        )

        view.showCreatePostSelectBottomSheet(list)
    }

    fun onClickCreatePost() {
        // Logs the chosen post type with the HOME write location before starting creation.
        writeLogger.log("selectType", "text", listOf(CommunityWriteLocationPayload(CommunityWriteLocation.HOME)))
        startCreatePost(false)
    }

    fun onClickCreatePollPost() {
        writeLogger.log("selectType", "poll", listOf(CommunityWriteLocationPayload(CommunityWriteLocation.HOME)))
        startCreatePost(true)

    }

    private fun startCreatePost(isPollPost: Boolean) {
        // No community loaded means nothing happens.
        val targetCommunity = community ?: return
        // A permission check is required when the community type is INSIGHT or InsightChecker
        // flags communityId. Every other community goes straight to startPostCreate.
        if (targetCommunity.type != CommunityType.INSIGHT && !InsightChecker().isInsight(communityId)) {
            startPostCreate(expertProfile, targetCommunity, isPollPost)
        } else {
            // offView is paired with onView on both the success and the error path, so the screen
            // is restored whatever the outcome.
            view.offView()
            Observable
                    .fromCallable {
                        hasInsightCommunityPermissionUseCase(targetCommunity.id)
                    }
                    .toNetworkObservable(scheduler)
                    .subscribe({ hasPermission ->
                        view.onView()
                        if (hasPermission) {
                            startPostCreate(expertProfile, targetCommunity, isPollPost)
                        } else {
                            // Without permission, only the permission dialog is shown and no post
                            // screen opens.
                            view.showInsightCommunityPermissionDialog()
                        }
                    }, {
                        view.onView()
                        it.printStackTrace()
                    }).add(subscriptions)
        }
    }

    fun getBoardCount(): Int {
        return getBoardItems().size
    }

    fun getBoardTitle(
            position: Int
    ): String {
        return getBoardItem(position).board.name
    }

    fun getBoardItem(
            position: Int
    ): BoardItem {
        // Takes a raw index into the NORMAL board list, without the +1 offset that
        // findBoardPosition applies. Out-of-range values throw.
        if (position < 0 || position >= getBoardItems().size) {
            throw IllegalArgumentException()
        }
        return getBoardItems()[position]
    }

    fun onHomeNoticeItemClicked(
            postItem: PostItem
    ) {
        view.startPostDetailActivity(postItem)
    }

    fun onHomeBestPostItemClicked(
            postItem: PostItem
    ) {
        view.startPostDetailActivity(postItem)
    }

    fun onHomePostItemClicked(
            postItem: PostItem
    ) {
        view.startPostDetailActivity(postItem)
    }

    fun onBoardPostItemClicked(
            postItem: PostItem
    ) {
        view.startPostDetailActivity(postItem)
    }

    fun onLoadFailed(
            error: Throwable
    ) {
        // Errors are forwarded to errorSubject so repeated failures do not stack toasts.
        errorSubject.onNext(error)
    }

    fun onLoadBestPosts(
            bestPosts: List<Post>
    ) {
        // Only the first list logs the entry here. Later lists are just stored for onResume.
        if (!bestPostsLoaded) {
            logEntry(community, bestPosts)
            bestPostsLoaded = true
        }
        this.bestPosts = bestPosts
    }

    private fun startPostCreate(
            profile: ExpertProfile?,
            community: Community,
            isPollPost: Boolean
    ) {
        // An active member opens the editor directly. Otherwise the join dialog opens first, and
        // the editor opens with the community it returns.
        if (community.isActive) {
            view.startPostCreateActivity(profile, community, isPollPost)
        } else {
            showJoinDialog(community, CommunityLocation.POST_WRITE) { view.startPostCreateActivity(profile, it, isPollPost) }
        }
    }

    //Board 데이터를 불러옴.
    private fun getBoardItems(): List<BoardItem> {
        // Only NORMAL boards count, each wrapped with the current community. The list is empty
        // while no community is loaded.
        val currentCommunity = community?: return listOf()
        return currentCommunity
                .boards
                .filter { it.type == CommunityBoardType.NORMAL }
                .map { BoardItem(currentCommunity, it) }
    }



    /**
     * 커뮤니티 가입 팝업 등에서 커뮤니티 가입이 완료된 경우에는 onNext가 됨
     */
    private fun showJoinDialog(
            community: Community,
            location: CommunityLocation,
            onNext: (Community) -> Unit
    ) {
        // The title and description are fixed to the post-writing join prompt whatever the
        // location is.
        view.showCommunityJoinDialog(community, R.string.community_join_induce_post_title, R.string.community_join_induce_post_description, { onNext(it) }, location)
    }

    private fun onCommunityVisited(
            community: Community) {
        Observable
                .fromCallable {
                    // The result is discarded. Errors are only printed, and the user never sees
                    // them.
                    communityInteractor.reportVisitLogs(community)
                }
                .toNetworkObservable(scheduler, false)
                .subscribe({ }, Throwable::printStackTrace)
                .add(subscriptions)
    }

    fun onClickLeaveCommunity(community: Community) {
        // The confirm dialog opens and the popup menu closes. The actual leaving happens in leave.
        view.showLeaveConfirmDialog(community)
        view.dismissPopupMenu()
    }

    fun leave(
            community: Community
    ) {
        view.offView()
        // The current member record is fetched first, because leave needs it along with the
        // community.
        Observable
                .fromCallable {
                    memberInteractor.me(community)
                }.map {
                    memberInteractor.leave(it, community)
                }.toNetworkObservable(scheduler)
                .subscribe({
                    // Logged before the toast and finish, while the selected board is still
                    // available for the payload.
                    logBoardEvent("leave", "apply", community, view.getSelectedBoard())
                    view.onView()
                    val responseMessage = String.format(ResourceUtil.getString(R.string.community_member_leave_completed), community.name)
                    view.showToast(responseMessage)
                    view.onFinish()
                }, this::fail)
                .apply { subscriptions.add(this) }
    }

    fun onClickJoinMenu() {
        // Nothing happens before a community is loaded. The open-apply entry is logged before any
        // branch.
        val targetCommunity = community ?: return
        logOpenApplyEntry()
        val profile = expertProfile
        // With no profile, the user is sent to register one. With job categories, the user joins
        // directly. A profile without categories is sent to the update screen.
        if (profile == null) {
            view.showRegisterProfile(
                    targetCommunity,
                    {},
                    joinCompleteMessage(targetCommunity),
                    buildApplyPayloads()
            )
        } else {
            if (!profile.jobCategories.isNullOrEmpty()) {
                joinCommunity(targetCommunity)
            } else {
                view.showUpdateProfile(
                        targetCommunity,
                        {},
                        joinCompleteMessage(targetCommunity),
                        buildApplyPayloads(),
                        profile
                )
            }
        }
    }

    private fun logOpenApplyEntry() {
        CommunityLogger("cmopenapply").log("entry", null, buildApplyPayloads())
    }

    /**
     * community may still be null here, so the community id in this payload can be null.
     */
    private fun buildApplyPayloads(): List<Payload> {
        return listOf(
                CommunityPayload(community?.id),
                CommunityProfilePayload(),
                CommunityLocationPayload(CommunityLocation.HOME_APPLY)
        )
    }

    private fun joinCommunity(
            community: Community) {
        view.offView()
        // Joins, then re-fetches the community. The subscriber then receives the refreshed
        // community, or null.
        Observable.fromCallable {
            memberInteractor.join(community)
        }.map {
            communityInteractor.get(community.id)
        }.toNetworkObservable(scheduler)
                .subscribe({
                    view.onView()
                    // A null re-fetch only restores the view: no logs and no toast.
                    it?.let {
                        logBoardEvent("apply", "cmnoapply", it, view.getSelectedBoard(), CommunityLocationPayload(CommunityLocation.HOME_APPLY))
                        CommunityLogger("cmopenapply").log("complete", "justcomplete", buildApplyPayloads())
                        view.showToast(joinCompleteMessage(community))
                    }
                }, {
                    // A join failure closes the screen after fail handles the error.
                    fail(it)
                    view.onFinish()
                })
                .apply { subscriptions.add(this) }
    }

    private fun logBoardEvent(
            type: String,
            category: String,
            community: Community,
            board: Board?,
            location: CommunityLocationPayload? = null
    ) {
        val payloads = listOfNotNull(
                CommunityBoardPayload(if (board != null) "other" else "home"),
                CommunityPayload(community.id),
                CommunityProfilePayload(),
                location
        )
        homeLogger.log(type, category, payloads)
    }

    private fun joinCompleteMessage(
            community: Community
    ) = String.format(resourceManager.getString(R.string.community_join_complete), community.name)

    private fun logEntry(
            community: Community?,
            bestPosts: List<Post>?
    ) {
        // Both values are required, and a missing one skips the log.
        community ?: return
        bestPosts ?: return
        val payloads = listOfNotNull(
                CommunityPayload(communityId),
                CommunityProfilePayload()
        )
        // The category tells active members ("cmapply") from non-members ("cmnoapply").
        homeLogger.log("entry", if (community.isActive) "cmapply" else "cmnoapply", payloads)
    }

    fun onCommunityJoinActivityResult(isJoined: Boolean?) {
        // Only an explicit false closes the screen. True or null leaves it open.
        if (isJoined == false) {
            view.onFinish()
        }
    }
}
