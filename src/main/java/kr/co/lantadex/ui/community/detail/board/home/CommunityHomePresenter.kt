/*
 * Builds and maintains the row list for a community home screen: notice, best posts, latest posts
 * and one ad banner. The notice, best posts, latest posts, job categories and banner load in
 * parallel into one list of CommunityHomeItem rows, and the view gets a copy after each change.
 * onViewCreated must run first, because it sets the community that nearly every other method
 * reads. Loaders, post and community change callbacks, and scroll paging all edit the same items
 * list and then call submitItems, while cursor carries latest-post paging between calls. Ad banner
 * exposures are reported through a ViewTracker that resume, pause and refresh start and stop.
 */
package kr.co.lantadex.ui.community.detail.board.home

import com.lantadex.util.add
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBoardType
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.lists.PostList
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.PostRepository
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItemMapper
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityHomePresenter(
    private val scheduler: SchedulerProvider,
    private val resourceManager: ResourceProvider,
    private val bestPostInteractor: PostRepository,
    private val postInteractor: PostContract,
    private val expertDownloader: ExpertOptionsSource,
    private val communityFilterDataSource: CommunityFilterStore,
    private val adBannerLinesUseCase: AdBannerSource,
    private val sendAdBannerExposureEventUseCase: AdBannerExposeReporter,
    private val sendAdBannerClickEventUseCase: AdBannerClickReporter,
    private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
    subscription: CompositeSubscription,
    private val view: CommunityHomeView
) : BasePresenter(subscription, view) {

    /**
     * Screen key for the click logs written by onClickNotice, onClickBestPost and onClickPost.
     */
    private val logger = CommunityLogger("cmhome")

    /**
     * Set in onViewCreated and replaced in onCommunityChanged; any method that runs before
     * onViewCreated and reads it throws UninitializedPropertyAccessException.
     */
    private lateinit var community: Community

    /**
     * Rows in display order. Only result callbacks and click-free list operations change it, and
     * submitItems sends the view a copy rather than this instance.
     */
    private val items = arrayListOf<CommunityHomeItem>()

    /**
     * The best posts last handed to the view by showBestPosts.
     */
    private var bestPostList = listOf<Post>()

    /**
     * Becomes true once a home load adds at least one latest row; onResume reloads the ad banner
     * only after that.
     */
    private var hasItems = false
    /**
     * Paging state for onScrollBottom. It starts at endCursor "0" with 15 per page and is
     * overwritten with the server's nextCursor after each home load and each scroll page; a null
     * endCursor means there is no further page.
     */
    private var cursor = CursorPageRequest(null, "0", 15)

    /**
     * Keeps startViewTracking and stopViewTracking from creating a second tracker or unsubscribing
     * twice.
     */
    private var isTracking = false

    /**
     * Recreated by each startViewTracking; postVisibleEvent does nothing while this is null.
     */
    private var viewTracker: ViewTracker<VisibleState>? = null

    /**
     * Set to false by onAdAvPlayerActivityResult(false). The next onResume then skips the banner
     * reload and the tracking restart, and sets this back to true so later resumes behave
     * normally.
     */
    private var refreshOnResume = true
    /**
     * Id of the banner armed for one exposure report, or -1 when none is armed; onBindAdBanner
     * sets it and onTrackViewResponse clears it after sending.
     */
    private var lastExposedAdBannerId = -1L

    /**
     * Wires listeners, the list and the adapter callbacks, then shows the box loader with list and
     * empty view hidden until onHomeDataLoaded or onHomeDataFailed switches them.
     */
    fun onViewCreated(community: Community) {
        this.community = community

        view.initEventListener()
        view.initList()
        view.setAdapter(
            ::onClickNotice,
            ::onClickBestPost,
            ::onClickPost,
            ::onClickAdBannerPlayVideo,
            ::onClickAdBannerCell,
            ::onClickAdBanner,
            ::onBindAdBanner
        )

        view.setBoxLoadVisible(true)
        view.setEmptyViewVisible(false)
        view.setListVisible(false)

        // Starts the two-step load: best posts first, then the full content.
        loadHomeData(community)
    }

    fun onResume(firstVisibleItemPosition: Int?, lastVisibleItemPosition: Int?) {
        // Before the first successful load there is no banner row to refresh, so only a built list
        // triggers a banner reload.
        if (hasItems && refreshOnResume) {
            loadAdBanners()
        }

        if (refreshOnResume) {
            // Null positions become -1 through createVisibleState, and onTrackViewResponse skips
            // negative indexes.
            startViewTracking(createVisibleState(firstVisibleItemPosition, lastVisibleItemPosition))
        } else {
            refreshOnResume = true
        }
    }

    fun onPause() {
        stopViewTracking()
    }

    /**
     * Feeds each scroll's visible range to the tracker so banners scrolled into view get their
     * exposure reported.
     */
    fun onScrolled(firstVisibleItemPosition: Int?, lastVisibleItemPosition: Int?) {
        postVisibleEvent(
            createVisibleState(firstVisibleItemPosition, lastVisibleItemPosition)
        )
    }

    /**
     * The player screen's result decides whether the resume that follows refreshes the banner and
     * tracking.
     */
    fun onAdAvPlayerActivityResult(refreshList: Boolean) {
        refreshOnResume = refreshList
    }

    /**
     * Refreshes only the banner row in place. When the list has no banner row, for example after a
     * load with fewer than three latest posts or without a banner, it returns without a request.
     */
    private fun loadAdBanners() {
        val adBannerItemIndex = items.indexOfFirst {
            it is CommunityHomeItem.AdBannerItem
        }

        if (adBannerItemIndex < 0) {
            return
        }

        adBannerLinesUseCase.get()
            .subscribe(
                { adBanner ->
                    val currentIndex = items.indexOfFirst {
                        it is CommunityHomeItem.AdBannerItem
                    }

                    if (currentIndex >= 0) {
                        replaceAdBannerItem(currentIndex, adBanner)
                    }
                },
                { it.printStackTrace() }
            )
            .add(subscription)
    }

    /**
     * A null banner keeps the existing row and logs the space as not exposed; otherwise the row is
     * swapped at the same position.
     */
    private fun replaceAdBannerItem(index: Int, adBanner: AdBanner?) {
        if (adBanner == null) {
            logAdSpaceNotExposed(community.toAdBannerSpace().rawText)
            return
        }

        items[index] = CommunityHomeItem.AdBannerItem(
            adBanner, community.toAdBannerSpace().rawText
        )

        submitItems()
    }

    /**
     * The first call gives the view the best posts early and passes them on, so
     * loadCommunityContent does not fetch them again. If it fails, loadCommunityContent gets null
     * and fetches them itself.
     */
    private fun loadHomeData(community: Community) {
        Observable.fromCallable { bestPostInteractor.list(community.id) }
            .toNetworkObservable(scheduler)
            .subscribe(
                { bestPosts ->
                    showBestPosts(bestPosts)

                    // The early view update used the unfiltered list; onHomeDataLoaded calls
                    // showBestPosts again with the list filtered against the user's filters.
                    loadCommunityContent(community, bestPosts)
                },
                { loadCommunityContent(community) }
            )
            .add(subscription)
    }

    /**
     * Updates the view's best-post area directly, apart from the BestListItem row in items.
     */
    private fun showBestPosts(bestPostList: List<Post>) {
        view.onUpdateBestPosts(bestPostList)

        this.bestPostList = bestPostList
    }

    /**
     * Events for any other community id are ignored.
     */
    fun onCommunityChanged(dataResult: DataResult<Community>) {
        val community = dataResult.data

        if (this.community.id != community.id) {
            return
        }

        when {
            dataResult.added() || dataResult.updated() -> {
                // An equal community leaves the screen as is, so repeated identical events cause
                // no reload.
                if (community == this.community) {
                    return
                }

                this.community = community

                // No cached best posts and no visible state are passed, so everything is refetched
                // and tracking is not restarted here.
                loadCommunityContent(community)
            }

            // A deleted community shows the cannot-join message as a load error and then closes
            // the screen.
            dataResult.deleted() -> {
                view.onLoadFailed(
                    RuntimeException(
                        resourceManager.getString(R.string.community_error_cannot_join)
                    )
                )

                view.onFinish()
            }
        }
    }

    /**
     * Events without data are dropped. Job categories are loaded first because the row mapper
     * needs them to build the item.
     */
    fun onPostChanged(dataResult: DataResult<Post>) {
        val post = dataResult.data ?: return

        Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() }
            .toNetworkObservable(scheduler)
            .subscribe(
                { applyPostChange(post, dataResult, it) },
                ::onPostChangeFailed
            )
            .add(subscription)
    }

    private fun applyPostChange(post: Post, result: DataResult<Post>, jobCategories: List<JobCategory>) {
        // Same rule as onHomeDataLoaded: an INSIGHT community is always insight, and any other
        // type asks InsightChecker.
        val isInsight =
            if (community.type != CommunityType.INSIGHT)
                InsightChecker().isInsight(community.id)
            else
                true

        // Name and type are passed as null, as toLatestPostItems does for latest rows, while best
        // rows built in onHomeDataLoaded carry them.
        val latestPostItem =
            LatestPostItemMapper().get(
                community.id,
                null,
                null,
                post,
                jobCategories,
                CommunityDateFormatter(),
                resourceManager,
                isInsight,
                true,
                post.member.labels.firstOrNull()
            )

        when {
            result.added() -> {
                // Example: with rows [Notice, BestList, Latest a, Latest b] the index is 2, so the
                // new row lands before Latest a; with no latest rows, -1 becomes items.size and
                // the row is appended.
                val latestPostIndex = items.indexOfFirst {
                    it is CommunityHomeItem.LatestItem
                }.takeIf { it != -1 } ?: items.size

                // The new post goes in front of the first existing latest post, or after the notice
                // and best list when there is none, so it shows at the top of the latest section.
                items.add(latestPostIndex, CommunityHomeItem.LatestItem(latestPostItem))

                submitItems()
                // A home that had no latest post showed its empty view in place of the list.
                view.setListVisible(true)
                view.setEmptyViewVisible(false)
            }

            result.deleted() -> {
                // Only the first row matching both community id and post id is removed, and the
                // view is told only when a row was found.
                val index = items.indexOfFirst {
                    it is CommunityHomeItem.LatestItem &&
                    it.latestPostItem.communityId == latestPostItem.communityId &&
                    it.latestPostItem.postId == latestPostItem.postId
                }

                if (index != -1) {
                    items.removeAt(index)

                    submitItems()
                }
            }

            result.updated() -> {
                // An update patches both the best list and the matching latest row, then submits
                // once if either changed.
                var notify = false

                val bestPostItem = items.filterIsInstance<CommunityHomeItem.BestListItem>().firstOrNull()

                if (bestPostItem != null) {
                    // The best list is edited in place, so the same BestListItem object stays in
                    // items; only the outer list passed to the view is new.
                    val bestPosts = bestPostItem.bests

                    val bestPostPosition = bestPosts.indexOfFirst {
                        it.communityId == latestPostItem.communityId &&
                                it.postId == latestPostItem.postId
                    }

                    if (bestPostPosition != -1) {
                        bestPosts[bestPostPosition] = latestPostItem

                        notify = true
                    }
                }

                val latestPostItemIndex = items.indexOfFirst {
                    it is CommunityHomeItem.LatestItem &&
                    it.latestPostItem.communityId == latestPostItem.communityId &&
                    it.latestPostItem.postId == latestPostItem.postId
                }

                if (latestPostItemIndex != -1) {
                    items[latestPostItemIndex] = CommunityHomeItem.LatestItem(latestPostItem)

                    notify = true
                }

                if (notify) {
                    submitItems()
                }
            }
        }
    }

    /**
     * Used for job-category load failures in onPostChanged; the post change is then not applied.
     */
    private fun onPostChangeFailed(throwable: Throwable) {
        throwable.printStackTrace()

        view.onLoadFailed(throwable)
    }

    /**
     * Tracking stops before the reload. onHomeDataLoaded restarts it with this visible state once
     * new rows are in, and after a failed reload it stays off until the next onResume.
     */
    fun onRefresh(visibleFirstItemPosition: Int?, visibleLastItemPosition: Int?) {
        stopViewTracking()

        // No best posts are passed, so the refresh fetches them again and restarts paging from the
        // first page.
        loadCommunityContent(
            community = community,
            visibleState = createVisibleState(visibleFirstItemPosition, visibleLastItemPosition)
        )
    }

    /**
     * At most one loading row sits at the end of the list; the view is updated even when one was
     * already there.
     */
    private fun addLoadingItem() {
        if (items.lastOrNull() !is CommunityHomeItem.LoadingItem) {
            items.add(CommunityHomeItem.LoadingItem(true))
        }

        submitItems()
    }

    fun onScrollBottom() {
        // A null endCursor comes from a null nextCursor and means the last page has been loaded.
        if (cursor.endCursor == null) {
            return
        }

        // A trailing loading row means a page request is already running, so repeated bottom
        // scrolls do not start another.
        if (items.lastOrNull() is CommunityHomeItem.LoadingItem) {
            return
        }

        addLoadingItem()

        // The page and the job categories are combined so each new row can be mapped in one step.
        val observable = Observable.zip(
            fetchPostFilters(community.id, cursor),
            Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() },
            { postList, jobCategories ->
                postList to jobCategories
            }
        )

        observable
            .toNetworkObservable(scheduler)
            .subscribe(
                { onScrollPageLoaded(it) },
                { onScrollFailed(it) }
            )
            .add(subscription)
    }

    /**
     * Removes the loading row, moves the cursor on and appends the page's rows after any existing
     * rows.
     */
    private fun onScrollPageLoaded(data: Pair<PostList, List<JobCategory>>) {
        val (postList, jobCategories) = data

        // Only one loading row is removed, which is enough because addLoadingItem never adds a
        // second.
        val loadingItem = items.find {
            it is CommunityHomeItem.LoadingItem
        }

        if (loadingItem != null) {
            items.remove(loadingItem)
        }

        // Each page asks from the previous page's nextCursor. Once a page returns a null
        // nextCursor, onScrollBottom stops requesting.
        cursor = CursorPageRequest(endCursor = postList.metaInfo.nextCursor, per = 15)

        // User filters and the notice-board filter can drop posts, so a page may add fewer than 15
        // rows or none.
        val latestPostItems = toLatestPostItems(postList, jobCategories)

        for (latestPostItem in latestPostItems) {
            items.add(CommunityHomeItem.LatestItem(latestPostItem))
        }

        submitItems()
    }

    /**
     * The cursor is left as is, so the next bottom scroll asks for the same page again.
     */
    private fun onScrollFailed(throwable: Throwable) {
        throwable.printStackTrace()

        items.removeAll { it is CommunityHomeItem.LoadingItem }

        submitItems()

        view.onLoadFailed(throwable)
    }

    /**
     * A shallow copy, so later edits to items do not change the list the view already holds.
     */
    private fun submitItems() {
        view.submitList(ArrayList(items))
    }

    /**
     * orEmpty turns a null result into an empty list, so the zip in loadCommunityContent gets a
     * list.
     */
    private fun fetchJobCategories() =
        Observable
            .fromCallable {
                expertDownloader.loadJobCategories().orEmpty()
            }
            .subscribeOn(scheduler.io())

    /**
     * Only the first NOTICE board is used and only one post is requested; a community without a
     * notice board yields null, which Argument.noticePosts allows.
     */
    private fun fetchNoticeBoardPosts(community: Community) =
        Observable
            .fromCallable {
                community.boards
                    .firstOrNull { board ->
                        board.type == CommunityBoardType.NOTICE
                    }
                    ?.let { board ->
                        postInteractor.list(
                            board,
                            CursorPageRequest(endCursor = "0", per = 1)
                        )
                    }
            }
            .subscribeOn(scheduler.io())

    /**
     * Turned into an Observable so it can take part in the zip; a null banner reaches
     * onHomeDataLoaded as a missing ad.
     */
    private fun fetchAdBanners() =
        adBannerLinesUseCase.get()
            .toObservable()

    /**
     * Five sources are zipped. The result arrives only after all five have emitted, and an error
     * in any of them sends the whole load to onHomeDataFailed.
     */
    private fun loadCommunityContent(
        community: Community,
        bestPostList: List<Post>? = null,
        visibleState: VisibleState? = null
    ) {
        // The first page is always requested from "0"; onHomeDataLoaded then replaces cursor with
        // that page's nextCursor.
        val observable = Observable.zip(
            fetchBestPosts(bestPostList),
            fetchPostFilters(
                community.id,
                page = CursorPageRequest(endCursor = "0", per = 15)
            ),
            fetchJobCategories(),
            fetchAdBanners(),
            fetchNoticeBoardPosts(community),
            { best, posts, categories, adBanner, noticePosts ->
                Argument(
                    noticePosts = noticePosts,
                    bestPosts = best,
                    posts = posts,
                    jobCategories = categories,
                    adBanner = adBanner
                )
            }
        )

        observable
            .toNetworkObservable(scheduler)
            .subscribe(
                { onHomeDataLoaded(community, visibleState, it) },
                ::onHomeDataFailed
            )
            .add(subscription)
    }

    /**
     * Rebuilds the list from scratch. Example: a notice post, three best posts, five latest posts
     * and a banner give [Notice, BestList, Latest1, Latest2, AdBanner, Divider, Latest3, Latest4,
     * Latest5].
     */
    private fun onHomeDataLoaded(community: Community, visibleState: VisibleState?, content: Argument) {
        items.clear()

        val (notice, bestPosts, posts, jobCategories, adBanner) = content

        // A missing banner is logged once per load; loadAdBanners logs again when its refresh also
        // finds none.
        if (adBanner == null) {
            logAdSpaceNotExposed(community.toAdBannerSpace().rawText)
        }

        cursor = CursorPageRequest(endCursor = posts.metaInfo.nextCursor, per = 15)

        // Only the first notice post becomes a row, and only when the notice list is present and
        // not empty.
        notice?.posts?.getOrNull(0)?.let { post ->
            val item = PostItem(
                community,
                post,
                jobCategories
            )

            items.add(CommunityHomeItem.NoticeItem(item))
        }

        val bestPostItems = ArrayList<LatestPostItem>()

        val dateFormatter = CommunityDateFormatter()

        // Computed once for all best rows rather than once per post.
        val isInsight = community.type == CommunityType.INSIGHT ||
                InsightChecker().isInsight(community.id)

        val latestPostItemMapper = LatestPostItemMapper()

        // Best rows get the community name and type, unlike the rows mapped in toLatestPostItems.
        for (post in bestPosts) {
            val latestPostItem = latestPostItemMapper.get(
                community.id,
                community.name,
                community.type,
                post,
                jobCategories,
                dateFormatter,
                resourceManager,
                isInsight,
                true,
                post.member.labels.firstOrNull()
            )

            bestPostItems.add(latestPostItem)
        }

        if (bestPostItems.isNotEmpty()) {
            // The row gets its own copy of the mapped list, which applyPostChange later edits in
            // place.
            items.add(CommunityHomeItem.BestListItem(ArrayList(bestPostItems)))
        }

        // The divider separates a notice row from the latest posts only when there is no best list
        // between them.
        if (bestPosts.isEmpty() && !notice?.posts.isNullOrEmpty()) {
            items.add(CommunityHomeItem.DividerItem())
        }

        showBestPosts(bestPosts)

        val latestPostItems = toLatestPostItems(posts, jobCategories)

        // Counts latest rows so the banner goes in once. With fewer than three latest posts no
        // banner row is added, and loadAdBanners then has nothing to refresh.
        var itemCount = 0

        for (item in latestPostItems) {
            // The ad banner goes in after the second post
            if (itemCount == 2 && adBanner != null) {
                items.add(
                    CommunityHomeItem.AdBannerItem(
                        adBanner,
                        community.toAdBannerSpace().rawText
                    )
                )

                items.add(CommunityHomeItem.DividerItem())
            }

            items.add(CommunityHomeItem.LatestItem(item))

            // Set inside the loop, so it only turns true when at least one latest row exists.
            hasItems = true

            itemCount += 1
        }

        submitItems()

        view.setBoxLoadVisible(false)
        // Visibility follows the latest posts only: a home with just a notice or best posts still
        // shows the empty view.
        view.setListVisible(latestPostItems.isNotEmpty())
        view.setEmptyViewVisible(latestPostItems.isEmpty())
        view.setRefreshing(false)

        // Only onRefresh passes a visible state; the first load leaves tracking to onResume.
        if (visibleState != null) {
            startViewTracking(visibleState)
        }
    }

    /**
     * items is not touched, so rows from an earlier load stay on screen; the list is shown instead
     * of the empty view before the error is reported.
     */
    private fun onHomeDataFailed(throwable: Throwable) {
        throwable.printStackTrace()

        view.setBoxLoadVisible(false)
        view.setListVisible(true)
        view.setRefreshing(false)
        view.setEmptyViewVisible(false)

        view.onLoadFailed(throwable)
    }

    /**
     * A cached list skips the repository call. The user's filter list loads in parallel on IO, and
     * the zip emits the best posts without filtered entries.
     */
    private fun fetchBestPosts(bestPostList: List<Post>? = null) =
        Observable
            .zip(
                Observable.fromCallable {
                    bestPostList ?: bestPostInteractor.list(community.id)
                }.subscribeOn(scheduler.io()),
                Observable.fromCallable {
                    communityFilterDataSource.getPostAll()
                }.subscribeOn(scheduler.io()),
                { bests, postAlls ->
                    fetchBestPostsFiltered(bests, postAlls)
                }
            )

    // Drops the posts that the user has filtered out
    private fun fetchBestPostsFiltered(
        items: List<Post>,
        postAlls: List<CommunityFilter>
    ) =
        items.filter { item ->
            postAlls.none { post ->
                post.postId == item.id && post.communityId == item.communityId
            }
        }

    /**
     * Loads one page of latest posts and the user's filters in parallel and drops filtered posts.
     * metaInfo stays as the server sent it, so paging follows the server cursor even when posts
     * were dropped.
     */
    private fun fetchPostFilters(
        communityId: Long,
        page: CursorPageRequest
    ) =
        Observable
            .zip(
                Observable.fromCallable {
                    postInteractor.getCommunityPosts(communityId, page)
                }.subscribeOn(scheduler.io()),
                Observable.fromCallable {
                    communityFilterDataSource.getPostAll()
                }.subscribeOn(scheduler.io()),
                { items, postAlls ->
                    PostList(
                        items.posts.filter { post ->
                            postAlls.none {
                                // A filter entry matches only when both post id and community id
                                // are equal.
                                it.postId == post.id &&
                                    it.communityId == post.communityId
                            }
                        },
                        items.metaInfo
                    )
                }
            )

    /**
     * Maps a page to latest rows, leaving out posts of the notice board.
     */
    private fun toLatestPostItems(
        postList: PostList,
        jobCategories: List<JobCategory>
    ): List<LatestPostItem> {
        val dateFormatter = CommunityDateFormatter()

        val isInsight = community.type == CommunityType.INSIGHT ||
                InsightChecker().isInsight(community.id)

        val latestPostItemMapper = LatestPostItemMapper()

        return postList.posts
            .filter { item ->
                // Notice board posts are shown separately
                !(
                    community.boards
                        .firstOrNull {
                            // Without a notice board the let is skipped, and ?: false keeps every
                            // post.
                            it.type == CommunityBoardType.NOTICE
                        }
                        ?.let {
                            item.boardId == it.id
                        } ?: false
                )
            }
            .map { item ->
                latestPostItemMapper.get(
                    community.id,
                    null,
                    null,
                    item,
                    jobCategories,
                    dateFormatter,
                    resourceManager,
                    isInsight,
                    true,
                    item.member.labels.firstOrNull()
                )
            }
    }

    /**
     * A null item is ignored. The log action here follows the notice item's own active flag, while
     * post clicks use the community's flag.
     */
    private fun onClickNotice(postItem: PostItem?) {
        if (postItem == null) {
            return
        }

        val payloads = listOfNotNull(
            CommunityBoardPayload("home"),
            CommunityPayload(community.id),
            CommunityProfilePayload()
        )

        // Logs the click before opening the post.
        logger.log("eventpost", if (postItem.isActive) "cmapply" else "cmnoapply", payloads)

        // The detail screen opens with the community carried by the item, not the presenter's
        // field.
        view.startPostDetailActivity(
            community = postItem.community,
            boardId = postItem.boardId,
            postId = postItem.postId,
            lastEntered = postItem.viewedAt
        )
    }

    /**
     * Logs with the post payloads and opens the post in the current community.
     */
    private fun onClickBestPost(latestPostItem: LatestPostItem) {
        val action = getActiveLogAction(latestPostItem)

        logger.log("bestpostclick", action, buildPostPayloads(latestPostItem))

        view.startPostDetailActivity(
            community,
            latestPostItem.boardId,
            latestPostItem.postId,
            latestPostItem.viewedAt
        )
    }

    /**
     * A banner cell click only follows the cell URL; no click event is reported.
     */
    private fun onClickAdBannerCell(url: String) {
        view.goToDeepLink(url)
    }

    /**
     * The click report runs on its own while navigation happens at once. The tooltip click log is
     * written only when the report emits, so a failed report skips it.
     */
    private fun onClickAdBanner(adBanner: AdBanner) {
        sendAdBannerClickEventUseCase
            .send(adBanner.id, community.toAdBannerSpace().rawText)
            .doOnNext {
                if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
                    TooltipLogger().log(
                        "click",
                        adBanner,
                        community.toAdBannerSpace().rawText
                    )
                }
            }
            .subscribe(
                { },
                { obj -> obj.printStackTrace() }
            )
            .add(subscription)

        view.goToDeepLink(adBanner.action)
    }

    private fun onClickAdBannerPlayVideo(
        cell: AdBanner.Cell,
        adBannerId: Long,
        bannerTitle: String
    ) {
        // If the information, URL or video id is missing, the method returns with no events and no
        // navigation.
        val information = cell.information ?: return
        val url = information.url ?: return
        val videoAdId = information.videoAdId ?: return

        // A video click reports both a banner click and a video CLICK event before opening the
        // player.
        sendAdBannerClickEventUseCase
            .send(adBannerId, community.toAdBannerSpace().rawText)
            .subscribe(
                { },
                { obj -> obj.printStackTrace() }
            )
            .add(subscription)

        sendAdBannerVideoEventUseCase(
            videoAdId,
            AdVideoEventType.CLICK,
            community.toAdBannerSpace().rawText
        ).subscribe(
            { },
            Throwable::printStackTrace
        ).add(subscription)

        // The ad space id is passed as the frame; the player's result comes back through
        // onAdAvPlayerActivityResult.
        view.goToAdAVPlayerActivity(
            adBannerId = adBannerId,
            videoUrl = url,
            title = bannerTitle,
            videoAdId = videoAdId,
            aspectRatio = information.aspectRatio,
            frame = community.toAdBannerSpace().rawText
        )
    }

    /**
     * Arms one exposure report for this banner; the tracker sends it once the banner is completely
     * visible.
     */
    private fun onBindAdBanner(adBanner: AdBanner) {
        lastExposedAdBannerId = adBanner.id
    }

    /**
     * Same flow as onClickBestPost, under the "postclick" event.
     */
    private fun onClickPost(latestPostItem: LatestPostItem) {
        val action = getActiveLogAction(latestPostItem)

        logger.log("postclick", action, buildPostPayloads(latestPostItem))

        view.startPostDetailActivity(
            community,
            latestPostItem.boardId,
            latestPostItem.postId,
            latestPostItem.viewedAt
        )
    }

    /**
     * The action string comes only from the community's active flag.
     */
    private fun getActiveLogAction(latestPostItem: LatestPostItem): String {
        return if (community.isActive) "cmapply" else "cmnoapply"
    }

    /**
     * Payloads for post clicks: community, board "home", post and profile.
     */
    private fun buildPostPayloads(latestPostItem: LatestPostItem): List<BaseCommunityPayload> {
        return listOf(
            CommunityPayload(latestPostItem.communityId),
            CommunityBoardPayload("home"),
            CommunityPostPayload(latestPostItem.postId),
            CommunityProfilePayload()
        )
    }

    fun onCommunityJoinActivityResult(isJoined: Boolean?) {
        // Only an explicit false closes the screen; null leaves it open.
        if (isJoined == false) {
            view.onFinish()
        }
    }

    /**
     * A blocked user is handed to the view; otherwise nothing happens.
     */
    fun onCommunityUserBlockedActivityResult(userIsBlocked: Boolean) {
        if (userIsBlocked) {
            view.onUserBlocked()
        }
    }

    /**
     * Exhaustive over CommunityType; each type maps to one main ad space, whose rawText goes with
     * every ad event and log from this screen.
     */
    private fun Community.toAdBannerSpace(): AdBannerSpace {
        return when (type) {
            CommunityType.JOB -> AdBannerSpace.COMMUNITY_JOB_MAIN
            CommunityType.SUBJECT -> AdBannerSpace.COMMUNITY_SUBJECT_MAIN
            CommunityType.INSIGHT -> AdBannerSpace.COMMUNITY_INSIGHT_MAIN
        }
    }

    /**
     * A call while tracking is ignored. Each start builds a new tracker and posts the current
     * range at once, so visible banners are checked without waiting for a scroll.
     */
    private fun startViewTracking(visibleState: VisibleState) {
        if (isTracking) {
            return
        }

        viewTracker = ViewTracker(
            ::onTrackViewResponse,
            ::doOnError
        )

        postVisibleEvent(visibleState)

        isTracking = true
    }

    private fun postVisibleEvent(visibleState: VisibleState) {
        viewTracker?.postViewEvent(visibleState)
    }

    /**
     * The tracker is unsubscribed but the field keeps its reference until the next start replaces
     * it.
     */
    private fun stopViewTracking() {
        if (!isTracking) {
            return
        }

        viewTracker?.unsubscribe()

        isTracking = false
    }

    /**
     * Walks the completely visible range. Example: first 2, last 5 checks rows 2 to 5; first -1,
     * last -1 gives only -1, which is skipped; first greater than last gives an empty range.
     */
    private fun onTrackViewResponse(visibleState: VisibleState) {
        for (i in visibleState.firstCompletelyVisiblePosition..visibleState.lastCompletelyVisiblePosition) {
            if (i < 0) {
                continue
            }

            val item = items[i]

            if (item !is CommunityHomeItem.AdBannerItem) {
                continue
            }

            // Report the exposure only once for the last bound banner
            if (lastExposedAdBannerId != item.adBanner.id) {
                continue
            }

            // Cleared before sending, so further callbacks for the same banner send nothing until
            // the adapter binds it again.
            lastExposedAdBannerId = -1L

            // The tooltip exposure log is written only when the exposure report emits.
            sendAdBannerExposureEventUseCase
                .send(item.adBanner.id, community.toAdBannerSpace().rawText)
                .doOnNext {
                    if (item.adBanner.effect == AdBannerEffectType.TOOLTIP) {
                        TooltipLogger().log(
                            "exposure",
                            item.adBanner,
                            community.toAdBannerSpace().rawText
                        )
                    }
                }
                .subscribe(
                    { },
                    Throwable::printStackTrace
                )
                .add(subscription)
        }
    }

    /**
     * Tracker errors are only printed; tracking state is not changed.
     */
    private fun doOnError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Null positions become -1, which onTrackViewResponse skips.
     */
    private fun createVisibleState(firstPosition: Int?, lastPosition: Int?): VisibleState {
        return VisibleState(firstPosition ?: -1, lastPosition ?: -1)
    }

    /**
     * Logs an adsNotExposure event whose payload carries the frame "line" and the ad space id.
     */
    private fun logAdSpaceNotExposed(adSpace: String) {
        val payload = LogPayloadBuilder()
            .add("frame", "line")
            .add("ad_space", adSpace)
            .build()

        val loggerData = LoggerData("adsNotExposure", "exposure", null)

        loggerData.data.addPayload(payload)

        LogHelper.log(loggerData)
    }

    /**
     * The screen contract; setAdapter receives the presenter's private click and bind handlers as
     * function references.
     */
    interface CommunityHomeView : BasePresenter.BaseView2 {
        fun initEventListener()

        fun initList()

        fun setAdapter(
            onClickNotice: (PostItem) -> Unit,
            onClickBestPost: (LatestPostItem) -> Unit,
            onClickPost: (LatestPostItem) -> Unit,
            onClickAdBannerPlayVideo: (AdBanner.Cell, Long, String) -> Unit,
            onClickAdBannerCell: (String) -> Unit,
            onClickAdBanner: (AdBanner) -> Unit,
            onBindAdBanner: (AdBanner) -> Unit
        )

        fun setBoxLoadVisible(isVisible: Boolean)

        fun setListVisible(isVisible: Boolean)

        fun setEmptyViewVisible(isVisible: Boolean)

        fun setRefreshing(isRefresh: Boolean)

        fun onUpdateBestPosts(posts: List<Post>)

        fun onClickNoticeItemWithInactiveState(postItem: PostItem)

        fun startPostDetailActivity(
            community: Community,
            boardId: Long,
            postId: Long,
            lastEntered: Date?
        )

        fun goToDeepLink(link: String)

        fun goToAdAVPlayerActivity(
            adBannerId: Long,
            videoUrl: String,
            title: String,
            videoAdId: Long,
            aspectRatio: String?,
            frame: String
        )

        fun onLoadFailed(error: Throwable)

        fun onUserBlocked()

        fun onHomePostItemClickedWithInactiveState(postItem: PostItem)

        fun onHomeBestPostItemClickedWithInactiveState(postItem: PostItem)

        fun submitList(items: List<CommunityHomeItem>)
    }

    /**
     * Combined result of the five loads in loadCommunityContent. onHomeDataLoaded destructures it
     * by position, so reordering these parameters changes what each destructured name receives.
     */
    data class Argument(
        val noticePosts: PostList?,
        val bestPosts: List<Post>,
        val posts: PostList,
        val jobCategories: List<JobCategory>,
        val adBanner: AdBanner?
    )
}
