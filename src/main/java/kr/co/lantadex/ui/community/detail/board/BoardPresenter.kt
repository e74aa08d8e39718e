/*
 * Drives one community board's post feed. onViewCreated stores the community and board, sets up
 * the view and loads the first page; later calls refresh, fetch further pages or patch the list as
 * single posts change. Each load zips a filtered post page with the job category list on the
 * provided schedulers and maps the pair into LatestItem rows. All changes go through the shared
 * items list and cursor, and the view receives only copies through submitItems. onViewCreated must
 * run first, since community and board are lateinit and the other methods read them.
 */
package kr.co.lantadex.ui.community.detail.board

import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityBoardPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.data.helper.community.lists.PostList
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.detail.board.home.CommunityHomeItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.PostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItemMapper
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import java.util.Date
import javax.inject.Inject

class BoardPresenter @Inject constructor(private val scheduler : SchedulerProvider,
                                         private val downloader: ExpertOptionsSource,
                                         private val postInteractor: PostContract,
                                         private val resourceManager: ResourceProvider,
                                         private val expertDownloader: ExpertOptionsSource,
                                         private val communityFilterDataSource: CommunityFilterStore,
                                         subscription: rx.subscriptions.CompositeSubscription,
                                         private val view: BoardView) : BasePresenter(subscription, view) {
  /**
   * Set in onViewCreated; reading it before that throws UninitializedPropertyAccessException.
   */
  private lateinit var community: Community
  private lateinit var board: Board
  private val logger = CommunityLogger("cmhome")

  /**
   * Rows currently shown, holding at most one LoadingItem, kept at the tail while a next page is
   * loading.
   */
  private val items = arrayListOf<CommunityHomeItem>()
  private val defaultPageSize = 15
  /**
   * Position of the next page; a null endCursor means there are no more pages. It starts at "0"
   * with 15 per page, the same request loadFirstPage makes.
   */
  private var cursor = CursorPageRequest(endCursor = "0", per = defaultPageSize)

  fun onViewCreated(community: Community, board: Board) {
    this.community = community
    this.board = board

    view.initEmptyView()
    view.initList()
    view.initEventListener()
    loadFirstPage(true)
  }

  fun onRefresh() {
    loadFirstPage(false)
  }

  fun refresh() {
    loadFirstPage(false)
  }

  fun onScrollBottom() {
    val nextCursor = cursor.endCursor
    // A null cursor means the last page has already been loaded.
    if (nextCursor == null) return
    // A trailing LoadingItem means a page request is still running, so a second scroll does not
    // fire a duplicate request.
    if (items.lastOrNull() is CommunityHomeItem.LoadingItem) return

    appendLoadingItem()
    // The result arrives only when both the page and the job categories succeed; any failure goes
    // to the error handler.
    val observable = Observable.zip(buildPostPageObservable(board, cursor),
        Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
        { on, category -> Pair(on, category) })

    val disposable = observable.toNetworkObservable(scheduler)
        .subscribe({ page ->
          removeLoadingItem()
          view.setIsRefreshing(false)

          val cursorList = page.first.metaInfo.nextCursor
          // The cursor advances only on success: a nextCursor of "40" makes the next scroll
          // request from "40", and null ends paging.
          cursor = CursorPageRequest(endCursor = cursorList, per = defaultPageSize)
          items.addAll(toPostItems(page.first, page.second))
          submitItems()

        }, { t ->
          t.printStackTrace()
          // The cursor is left unchanged here, so the next scroll retries the same page.
          removeLoadingItem()
          submitItems()
          view.setIsRefreshing(false)
          view.onLoadFailed(t)
        })

    SubscriptionUtils.add(disposable, subscription)
  }

  fun updateCommunity(community: Community) {
    this.community = community
    // Rows carry community-derived values such as the insight flag, so the first page is rebuilt.
    refresh()
  }

  fun onPostChanged(dataResult: DataResult<Post>) {
    val post = dataResult.data ?: return
    // Job categories are reloaded so the changed post is mapped the same way as list rows.
    val disposable = Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        .toNetworkObservable(scheduler)
        .subscribe({ jobGroups ->
          val latestPostItemMapper = LatestPostItemMapper()
          val latestPostItem = latestPostItemMapper.get(communityId = community.id,
          communityName = null,
          communityType = null,
          post = post,
          jobCategories = jobGroups,
          postDateFormatter = CommunityDateFormatter(),
          resourceManager = resourceManager,
          isInsightCommunity = isInsightCommunity(),
          showGreyBadge = true,
          label =  post.member.labels.firstOrNull())
          // -1 when the post is not in the current rows.
          val changedPostIndex = items.indexOfFirst { it is CommunityHomeItem.LatestItem && it.latestPostItem.postId == post.id }

          when {
            // New posts go to the top, but only when they belong to this board.
            dataResult.added() -> if (latestPostItem.boardId == board.id) items.add(0, CommunityHomeItem.LatestItem(latestPostItem))
            dataResult.deleted() -> if (changedPostIndex >= 0) items.removeAt(changedPostIndex)
            dataResult.updated() -> {
              if (latestPostItem.boardId == board.id) {
                // An updated post on this board that is not shown triggers a full first-page
                // reload instead of an insert.
                if (changedPostIndex >= 0) items[changedPostIndex] = CommunityHomeItem.LatestItem(latestPostItem)
                else refresh()
              } else {
                // The post now belongs to another board, so its row is dropped.
                if (changedPostIndex >= 0) items.removeAt(changedPostIndex)
              }
            }
          }

          submitItems()
        }, { t ->
          t.printStackTrace()
          view.onLoadFailed(t)
        })
    SubscriptionUtils.add(disposable, subscription)
  }

  fun onClickPostItem(latestPostItem: LatestPostItem) {
    // The label depends on whether the community is active: cmapply or cmnoapply.
    logger.log(action = "postclick",
        label = if(community.isActive) "cmapply" else "cmnoapply",
        payloads = listOf<BaseCommunityPayload>(
            CommunityPayload(communityId = latestPostItem.communityId),
            CommunityBoardPayload(boardType = "other"),
            CommunityPostPayload(postId = latestPostItem.postId),
            CommunityProfilePayload()))

    view.startPostDetailActivity(community, latestPostItem.boardId, latestPostItem.postId, latestPostItem.viewedAt)
  }

  fun onCommunityJoinActivityResult(activeCommunity: Boolean?) {
    // Only an explicit false closes the screen; null and true are ignored.
    if (activeCommunity == false) {
      view.onFinish()
    }
  }

  fun onCommunityUserBlockedActivityResult(userBlocked: Boolean) {
    if (userBlocked) {
      view.onUserBlocked()
    }
  }

  private fun submitItems() {
    // Passes a fresh copy, so later changes to items do not alter a list the view already holds.
    view.submitList(items.toMutableList())
  }

  private fun appendLoadingItem() {
    // Appends only when the tail is not already a LoadingItem.
    if (items.lastOrNull() !is CommunityHomeItem.LoadingItem) items.add(CommunityHomeItem.LoadingItem(showLoading = true))
    submitItems()
  }

  private fun removeLoadingItem() {
    // Removes only the first LoadingItem found; appendLoadingItem keeps there from being more than
    // one.
    val index = items.indexOfFirst { it is CommunityHomeItem.LoadingItem }
    if (index >= 0) items.removeAt(index)
  }

  private fun isInsightCommunity(): Boolean {
    // True when the type is INSIGHT or when InsightChecker marks the community id.
    return community.type == CommunityType.INSIGHT || InsightChecker().isInsight(community.id)
  }

  private fun buildPostPageObservable(board: Board, request: CursorPageRequest): Observable<PostList> {
    // A post is hidden only when a filter matches both its id and its community: filter (postId 7,
    // communityId 3) hides post 7 of community 3 but not a post 7 elsewhere. page!! throws when
    // the interactor returns null, which lands in the subscriber's error handler.
    return Observable.zip(Observable.fromCallable { postInteractor.list(board = board, cursor = request) },
        Observable.fromCallable { communityFilterDataSource.getPostAll() },
        { page, filters ->
          // Leave out posts the user has filtered away
          val postList = page!!.posts.filterNot { post ->
            filters.any { filter -> filter.postId == post.id && filter.communityId == post.communityId }
          }
          // Keeps the server's metaInfo, so nextCursor still comes from the unfiltered page.
          PostList(posts = postList, metaInfo = page.metaInfo)
        })
  }

  private fun loadFirstPage(showLoading : Boolean) {
    if (showLoading) view.showLoadView()
    // Always requests from cursor "0", whatever the current paging position is.
    val observable = Observable.zip(buildPostPageObservable(board, CursorPageRequest(endCursor = "0", per = defaultPageSize)),
        Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
        { on, category -> Pair(on, category) })

    val disposable = observable.toNetworkObservable(scheduler)
        .subscribe({result ->
          cursor = CursorPageRequest(endCursor = result.first.metaInfo.nextCursor, per = defaultPageSize)

          val posts = toPostItems(result.first, result.second)
          // Replaces every row, including a LoadingItem left by a running scroll request.
          items.clear()
          items.addAll(posts)
          submitItems()

          view.setIsRefreshing(false)
          // A page that is empty after filtering shows the empty view.
          if (posts.isNotEmpty()) view.showList()
          else view.showEmptyView()

        }, { t ->
          t.printStackTrace()
          view.setIsRefreshing(false)
          // On failure the previous rows stay visible.
          view.showList()
          view.onLoadFailed(t)
        })
    SubscriptionUtils.add(disposable, subscription)
  }

  private fun toPostItems(posts: PostList, jobGroups: List<JobCategory>): List<CommunityHomeItem> {
    // The formatter, mapper and insight flag are built once per batch and shared by every post.
    val dateFormatter = CommunityDateFormatter()
    val latestPostItemMapper = LatestPostItemMapper()
    val isInsightCommunity = isInsightCommunity()
    return posts.posts.map { post ->
      CommunityHomeItem.LatestItem(latestPostItem = latestPostItemMapper.get(communityId = community.id,
          communityName = null,
          communityType = null,
          post = post,
          jobCategories = jobGroups,
          postDateFormatter = dateFormatter,
          resourceManager = resourceManager,
          isInsightCommunity = isInsightCommunity,
          showGreyBadge = true,
          label =  post.member.labels.firstOrNull()))
    }
  }

  /**
   * Screen contract the presenter drives; the three init methods are called once, in
   * onViewCreated, before the first load.
   */
  interface BoardView : BasePresenter.BaseView2 {
    fun initEmptyView()
    fun initEventListener()
    fun initList()
    fun onLoadFailed(t: Throwable)
    fun onUserBlocked()
    fun setIsRefreshing(isRefreshing: Boolean)
    fun showEmptyView()
    fun showList()
    fun showLoadView()
    fun startPostDetailActivity(community: Community, boardId : Long, postId: Long, viewedAt : Date?)
    fun submitList(items: List<CommunityHomeItem>)
    fun onClickPostItemWithInactiveStatus(postItem: PostItem)
  }
}
