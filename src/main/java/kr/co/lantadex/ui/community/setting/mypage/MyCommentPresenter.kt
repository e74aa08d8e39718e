/*
 * Drives the "my comments" screen: it loads comments a page at a time, turns them into list items,
 * and handles the filter sheet and item clicks. onCreate sets up the view and runs the first load.
 * loadComments replaces the list from the first page, while onScrollBottom appends the next page
 * using the cursor that the last response returned. Each request is zipped with the job-category
 * download, so items are built from both results. The filter field is shared by every load, the
 * title and the filter sheet, and changing it reloads from the first page.
 */
package kr.co.lantadex.ui.community.setting.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranotra.designsystem.component.community.CommunityListTitle
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.MyComment
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.community.CommunityMyPagePayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.MyCommentRepository
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.dialog.Radio
import kr.co.lantadex.ui.community.dialog.RadioData
import kr.co.lantadex.ui.community.dialog.RadioUIModel
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class MyCommentPresenter(
    private val resourceManager: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val myCommentInteractor: MyCommentRepository,
    subscription: CompositeSubscription,
    private val view: MyCommentView
) : BasePresenter(subscription, view) {

    /**
     * These are the screen callbacks the presenter uses; the three visibility setters are only
     * called together, so exactly one of loading, empty or list is shown.
     */
    interface MyCommentView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initBoxEmpty(@StringRes resId: Int, @DrawableRes resImage: Int)
        fun initList()
        fun notifyDataSetChanged()
        fun setFilterData(labelRes: Int)
        fun showFilterBottomSheet(items: ArrayList<RadioUIModel>)
        fun dismissFilterBottomSheet()
        fun updateFilter(
            left: CommunityListTitle.LeftArgument,
            right: CommunityListTitle.RightArgument,
            onFilterClick: () -> Unit
        )
        fun setIsRefreshing(refreshing: Boolean)
        fun setIsLoading(loading: Boolean)
        fun setLoadViewVisibility(visible: Boolean)
        fun setEmptyViewVisibility(visible: Boolean)
        fun setListVisibility(visible: Boolean)
        fun startPostDetailActivity(boardId: Long, id: Long, commentId: Long, community: Community, parentId: Long)
    }

    companion object {
        private const val MY_COMMENT_LIMIT = 15
    }

    /**
     * Communities passed to onCreate; they resolve each comment's community type and give the
     * community used for navigation.
     */
    private var communities: List<Community> = emptyList()
    /**
     * Backing list for MyCommentBinder; it is cleared on each successful full load and appended to
     * on each further page.
     */
    private val items = ArrayList<MyCommentItem>()

    /**
     * Cursor for the next page; every successful load replaces it with the response's nextCursor,
     * and a null cursor stops onScrollBottom.
     */
    private var pageRequest = CursorPageRequest(endCursor = "0", per = MY_COMMENT_LIMIT)
    /**
     * Total from the last full load, shown in the title and sent with log events; page appends
     * don't update it.
     */
    private var totalCount: Int = 0

    private var filter: MyArticleFilter = MyArticleFilter.ALL

    private val logger: CommunityLogger = CommunityLogger("mycomment")

    /**
     * Read once at construction; a missing config value gives an empty list, and the cast is
     * unchecked, so element types are not verified.
     */
    @Suppress("UNCHECKED_CAST")
    private val insightCommunities: List<Long> = RemoteConfigManager.getConfigByType(
        List::class.java,
        "communityInsightCommunities"
    ) as List<Long>? ?: emptyList()

    val itemCount: Int
        get() = items.size

    fun onCreate(communities: List<Community>) {
        this.communities = communities
        view.initToolbar()
        view.initBoxEmpty(R.string.community_my_comments_empty, R.drawable.image_list_empty)
        view.initList()
        // The entry event is logged only after the first load succeeds, with the total that load
        // returned.
        loadComments(filter.toParam()) { logCommunityEvent(type = "entry", totalCount = it) }
    }

    /**
     * This always requests from cursor "0" whatever pageRequest holds, so refresh and filter
     * changes restart the list; onLoaded runs only on success, before the new items are added.
     */
    private fun loadComments(filterParam: String, onLoaded: ((Int) -> Unit)? = null) {
        showLoading()
        val newSubscription = Observable.zip(
            Observable.fromCallable {
                myCommentInteractor.list(CursorPageRequest(endCursor = "0", per = MY_COMMENT_LIMIT), filterParam)
            },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
            { result, jobCategories -> result to jobCategories }
        ).toNetworkObservable(scheduler)
            .subscribe({ (result, jobCategories) ->
                items.clear()
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                // The next cursor comes from this response, so a following onScrollBottom
                // continues right after this page.
                pageRequest = CursorPageRequest(endCursor = result.metaInfo.nextCursor, per = MY_COMMENT_LIMIT)
                totalCount = result.metaInfo.totalCount
                updateTitle(totalCount)
                onLoaded?.invoke(totalCount)
                // An empty first page shows the empty box instead of the list.
                if (result.comments.isNotEmpty()) {
                    items.addAll(buildItems(result.comments, jobCategories))
                    view.notifyDataSetChanged()
                    showList()
                } else {
                    showEmpty()
                }
            }, {
                // On failure the old items are kept and the list is shown again.
                fail(it)
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                showList()
            })
        SubscriptionUtils.add(newSubscription, subscription)
        SubscriptionUtils.add(newSubscription, subscription)
    }

    private fun showLoading() {
        view.setLoadViewVisibility(true)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(false)
    }

    private fun showEmpty() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(true)
        view.setListVisibility(false)
    }

    private fun showList() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(true)
    }

    /**
     * A comment whose community is not in communities defaults to SUBJECT, so only the remote id
     * list can still mark it as insight.
     */
    private fun buildItems(comments: List<MyComment>, jobCategories: List<JobCategory>): List<MyCommentItem> {
        return comments.map { comment ->
            val type = communities.firstOrNull { community ->
                comment.communityId == community.id
            }?.type ?: CommunityType.SUBJECT
            // Insight either by the community's type or by the remotely configured id list
            val isInsight = type == CommunityType.INSIGHT || InsightChecker().isInsight(insightCommunities, comment.communityId)
            MyCommentItem(communities, comment, jobCategories, isInsight)
        }
    }

    /**
     * No bounds check; position must be below itemCount.
     */
    fun getMyCommentItem(position: Int): MyCommentItem {
        return items[position]
    }

    fun onClickMyCommentItem(myCommentItem: MyCommentItem) {
        // The click is logged before the community lookup, so it is logged even when navigation is
        // skipped.
        logCommunityEvent(type = "click", totalCount = totalCount, postId = myCommentItem.postId, id = myCommentItem.id)
        val community = communities.firstOrNull { it.id == myCommentItem.communityId } ?: return
        // A comment with no parentId uses its own id as the parent.
        val parentId = myCommentItem.comment.parentId ?: myCommentItem.id
        view.startPostDetailActivity(
            boardId = myCommentItem.boardId,
            id = myCommentItem.postId,
            commentId = myCommentItem.id,
            community = community,
            parentId = parentId
        )
    }

    fun onScrollBottom() {
        // A null nextCursor from the last response stops paging here.
        pageRequest.endCursor ?: return
        // Only setIsLoading is called here, not showLoading, so the list stays visible while the
        // page loads.
        view.setIsLoading(true)
        val newSubscription = Observable.zip(
            Observable.fromCallable { myCommentInteractor.list(pageRequest, filter.toParam()) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
            { result, jobCategories -> result to jobCategories }
        ).toNetworkObservable(scheduler)
            .subscribe({ (result, jobCategories) ->
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                pageRequest = CursorPageRequest(endCursor = result.metaInfo.nextCursor, per = MY_COMMENT_LIMIT)
                // New items are appended to the existing ones; an empty page adds nothing and
                // still shows the list.
                items.addAll(buildItems(result.comments, jobCategories))
                view.notifyDataSetChanged()
                showList()
            }, {
                fail(it)
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                showList()
            })
        SubscriptionUtils.add(newSubscription, subscription)
    }

    /**
     * Reloads with the current filter and does not log an entry event.
     */
    fun refresh() {
        loadComments(filter.toParam())
    }

    private fun updateTitle(count: Int) {
        // The count fills the resource string's format placeholder; the right side shows the
        // active filter's label with a dropdown icon, and tapping it opens the filter sheet.
        val left = String.format(resourceManager.getString(R.string.community_my_comment_count), count)
        view.updateFilter(
            CommunityListTitle.LeftArgument.SubTitle(left),
            CommunityListTitle.RightArgument.TextIcon(filterLabelRes(filter), R.drawable.icon_dropdown_s)
        ) {
            onClickFilter()
        }
    }

    /**
     * This when is used as an expression with no else, so it must cover every MyArticleFilter
     * value.
     */
    private fun filterLabelRes(filter: MyArticleFilter): Int {
        return when (filter) {
            MyArticleFilter.ALL -> R.string.word_all
            MyArticleFilter.PUBLIC -> R.string.word_real_name
            MyArticleFilter.PARTIAL -> R.string.word_nickname
        }
    }

    private fun onClickFilter() {
        // Lists the three filters in a fixed order and checks the one that matches the current
        // filter.
        val items = arrayListOf<RadioUIModel>().apply {
            add(
                RadioUIModel.RadioItemModel(
                    radio = Radio(
                        name = resourceManager.getString(R.string.word_all),
                        check = filter == MyArticleFilter.ALL,
                        data = RadioData.MyArticleFilterData(MyArticleFilter.ALL)
                    )
                )
            )
            add(
                RadioUIModel.RadioItemModel(
                    radio = Radio(
                        name = resourceManager.getString(R.string.word_real_name),
                        check = filter == MyArticleFilter.PUBLIC,
                        data = RadioData.MyArticleFilterData(MyArticleFilter.PUBLIC)
                    )
                )
            )
            add(
                RadioUIModel.RadioItemModel(
                    radio = Radio(
                        name = resourceManager.getString(R.string.word_nickname),
                        check = filter == MyArticleFilter.PARTIAL,
                        data = RadioData.MyArticleFilterData(MyArticleFilter.PARTIAL)
                    )
                )
            )
        }
        view.showFilterBottomSheet(items = items)
    }

    /**
     * A null item, or data of another kind, only closes the sheet; any filter choice, even the
     * current one, reloads from the first page.
     */
    fun onClickItemFromFilter(item: Radio?) {
        view.dismissFilterBottomSheet()
        val data = item?.data
        if (data is RadioData.MyArticleFilterData) {
            filter = data.filter
            view.setFilterData(labelRes = filterLabelRes(filter))
            loadComments(filter.toParam())
        }
    }

    /**
     * Every event goes to the "mycomment" logger with one payload holding the total count and the
     * optional post and comment ids.
     */
    private fun logCommunityEvent(type: String, totalCount: Int, postId: Long? = null, id: Long? = null) {
        logger.log(action = type, payloads = listOf(CommunityMyPagePayload(totalCount, postId, id)))
    }
}
