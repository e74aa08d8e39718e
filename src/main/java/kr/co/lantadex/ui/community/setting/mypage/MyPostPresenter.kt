/*
 * Runs the "my posts" screen: it loads pages of the user's posts, filters them and opens a post
 * when it is tapped. Each load zips the post list request with the job category request. The
 * result becomes MyPostItem rows in myPosts, which the adapter binder reads by position. Later
 * pages are fetched with the cursor returned by the previous response. Changing the filter or
 * refreshing restarts from the first page and replaces the list.
 */
package kr.co.lantadex.ui.community.setting.mypage

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranotra.designsystem.component.community.CommunityListTitle
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.NetworkObservables
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.community.CommunityMyPagePayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.PostListContract
import kr.co.lantadex.data.helper.community.lists.MyPostList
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

class MyPostPresenter(
    private val resourceManager: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val myPostInteractor: PostListContract,
    subscription: CompositeSubscription,
    private val view: MyPostView
) : BasePresenter(subscription, view) {

    /**
     * Holds the server's total from the last first-page load. It is shown in the title and sent
     * with each click log.
     */
    private var totalCount: Int = 0

    private val logger = CommunityLogger("mypost")

    /**
     * Holds the next page's cursor for onScrollBottom. A null endCursor means there are no more
     * pages.
     */
    private var cursorRequest: CursorPageRequest = CursorPageRequest(endCursor = "0", per = PAGE_SIZE)

    private val myPosts = ArrayList<MyPostItem>()

    private var communities: List<Community> = emptyList()

    private var filter: MyArticleFilter = MyArticleFilter.ALL

    /**
     * Read once, when the presenter is built. If the remote config key is missing, the list is
     * empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val insightCommunityIds: List<Long> =
        (RemoteConfigManager.getConfigByType(List::class.java, "communityInsightCommunities") as List<Long>?)
            ?: emptyList()

    val itemCount: Int
        get() = myPosts.size

    fun onCreate(communities: List<Community>) {
        this.communities = communities
        view.initToolbar()
        view.initBoxEmpty(R.string.community_my_posts_empty, R.drawable.image_list_empty)
        view.initList()
        // Only this first load sends the "entry" log. Later refreshes and filter changes do not.
        loadPosts(filter.toParam()) { totalCount ->
            logClick("entry", totalCount)
        }
    }

    private fun updateTotalCount(totalCount: Int) {
        // For example, a total of 12 is inserted into the format string. The right side shows the
        // current filter's label and opens the filter sheet when tapped.
        val title = String.format(resourceManager.getString(R.string.community_user_post_total_count), totalCount)
        view.updateFilter(
            CommunityListTitle.LeftArgument.SubTitle(title),
            CommunityListTitle.RightArgument.TextIcon(getFilterLabelRes(filter), R.drawable.icon_dropdown_s),
            ::onClickFilter
        )
    }

    private fun getFilterLabelRes(filter: MyArticleFilter) = when(filter) {
        MyArticleFilter.ALL -> R.string.word_all
        MyArticleFilter.PUBLIC -> R.string.word_real_name
        MyArticleFilter.PARTIAL -> R.string.word_nickname
    }

    private fun onClickFilter() {
        // Builds one radio per filter. Only the radio matching the current filter is checked.
        val filterItems = arrayListOf<RadioUIModel>(
            RadioUIModel.RadioItemModel(Radio(resourceManager.getString(R.string.word_all), filter == MyArticleFilter.ALL, RadioData.MyArticleFilterData(MyArticleFilter.ALL))),
            RadioUIModel.RadioItemModel(Radio(resourceManager.getString(R.string.word_real_name), filter == MyArticleFilter.PUBLIC, RadioData.MyArticleFilterData(MyArticleFilter.PUBLIC))),
            RadioUIModel.RadioItemModel(Radio(resourceManager.getString(R.string.word_nickname), filter == MyArticleFilter.PARTIAL, RadioData.MyArticleFilterData(MyArticleFilter.PARTIAL)))
        )
        view.showFilterBottomSheet(filterItems)
    }

    /**
     * Always requests from cursor "0", not from cursorRequest. Every call therefore replaces the
     * list rather than appending to it.
     */
    private fun loadPosts(filter: String, onLoaded: ((Int) -> Unit)? = null) {
        showLoadingView()
        // Both calls are wrapped in fromCallable. An exception from either one, including the !!
        // on a null list, goes to the error branch.
        val apiObservable: Observable<Pair<MyPostList, List<JobCategory>>> = Observable.zip(
            Observable.fromCallable { myPostInteractor.list(CursorPageRequest(endCursor = "0", per = PAGE_SIZE), filter)!! },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        ) { posts, jobCategories -> posts to jobCategories }

        val subscription = NetworkObservables.toNetworkObservable(apiObservable, scheduler, false)
            .subscribe({ (posts, jobCategories) ->
                myPosts.clear()
                view.setIsLoading(false)
                view.setIsRefreshing(false)

                // Stores the response's cursor, so the next onScrollBottom continues after this
                // page.
                cursorRequest = CursorPageRequest(endCursor = posts.metaInfo.nextCursor, per = PAGE_SIZE)
                totalCount = posts.metaInfo.totalCount
                updateTotalCount(totalCount)
                onLoaded?.invoke(totalCount)

                // With no posts, myPosts stays cleared and the empty view is shown in place of the
                // list.
                if (posts.posts.isNotEmpty()) {
                    myPosts.addAll(toPostItems(posts.posts, jobCategories))
                    view.notifyDataSetChanged()
                    showListView()
                } else {
                    showEmptyView()
                }
            }, { error ->
                fail(error)
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                // On failure, the list view is shown again even though myPosts was not cleared or
                // changed.
                showListView()
            })
        // Added to the shared CompositeSubscription, so the request is tied to the presenter's
        // subscription lifetime.
        SubscriptionUtils.add(subscription, this.subscription)
    }

    private fun showLoadingView() {
        view.setLoadViewVisibility(true)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(false)
    }

    private fun showEmptyView() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(true)
        view.setListVisibility(false)
    }

    private fun showListView() {
        view.setLoadViewVisibility(false)
        view.setEmptyViewVisibility(false)
        view.setListVisibility(true)
    }

    /**
     * Joins each post with its community by id. If no community matches, the name is null and the
     * type falls back to SUBJECT. withInsight is true for INSIGHT communities; otherwise
     * InsightChecker decides from the remote-config id list.
     */
    private fun toPostItems(posts: List<Post>, jobCategories: List<JobCategory>): List<MyPostItem> {
        return posts.map { post ->
            val community = communities.firstOrNull { it.id == post.communityId }
            val communityName = community?.name
            val communityType = community?.type ?: CommunityType.SUBJECT
            val withInsight = communityType == CommunityType.INSIGHT
                || InsightChecker().isInsight(insightCommunityIds, post.communityId)

            MyPostItem(
                communityName,
                communityType,
                post,
                jobCategories,
                withInsight,
            )
        }
    }

    /**
     * Reads myPosts directly. The position must be below itemCount, which is myPosts.size.
     */
    fun getThisMonthItem(position: Int): MyPostItem {
        return myPosts[position]
    }

    fun onClickMyPostItem(myPostItem: MyPostItem) {
        // Logs before the community lookup, so the click is logged even when no community matches
        // and nothing opens.
        logClick("click", totalCount, myPostItem.post.id)

        val community = communities.firstOrNull { it.id == myPostItem.communityId } ?: return
        view.startPostDetailActivity(myPostItem, community)
    }

    fun onScrollBottom() {
        // Returns early when the last response gave a null nextCursor.
        if (cursorRequest.endCursor == null) return
        view.setIsLoading(true)
        // Uses the stored cursor and the current filter field, so this page continues the list
        // from the last load.
        val observable: Observable<Pair<MyPostList, List<JobCategory>>> = Observable.zip(
            Observable.fromCallable { myPostInteractor.list(cursorRequest, filter.toParam())!! },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() }
        ) { posts, jobCategories -> posts to jobCategories }

        val subscription = NetworkObservables.toNetworkObservable(observable, scheduler, false)
            .subscribe({ (posts, jobCategories) ->
                view.setIsLoading(false)
                view.setIsRefreshing(false)
                cursorRequest = CursorPageRequest(endCursor = posts.metaInfo.nextCursor, per = PAGE_SIZE)
                // Appends to myPosts without clearing it, unlike loadPosts.
                myPosts.addAll(toPostItems(posts.posts, jobCategories))
                view.notifyDataSetChanged()
            }, { error ->
                fail(error)
                view.setIsLoading(false)
                view.setIsRefreshing(false)
            })
        SubscriptionUtils.add(subscription, this.subscription)
    }

    fun refresh() {
        loadPosts(filter.toParam())
    }

    private fun logClick(action: String, totalCount: Int, communityId: Long? = null) {
        logger.log(action, payloads = listOf(CommunityMyPagePayload(totalCount, communityId)))
    }

    /**
     * The sheet is dismissed first. A null radio, or data that is not a filter, then leaves the
     * filter and list unchanged.
     */
    fun onClickItemFromFilter(radio: Radio?) {
        view.dismissFilterBottomSheet()
        val data = (radio?.data as? RadioData.MyArticleFilterData) ?: return
        filter = data.filter
        // Updates the shown label before reloading. The title's count changes only once the new
        // first page arrives.
        view.setFilterData(getFilterLabelRes(filter))
        loadPosts(filter.toParam())
    }

    // view
    interface MyPostView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initBoxEmpty(@StringRes textId: Int, @DrawableRes iconId: Int)
        fun initList()
        fun notifyDataSetChanged()
        fun startPostDetailActivity(post: MyPostItem, community: Community)
        fun setFilterData(@StringRes labelRes: Int)
        fun setIsLoading(isLoading: Boolean)
        fun setIsRefreshing(isRefreshing: Boolean)
        fun showFilterBottomSheet(items: ArrayList<RadioUIModel>)
        fun setLoadViewVisibility(isVisible: Boolean)
        fun setEmptyViewVisibility(isVisible: Boolean)
        fun setListVisibility(isVisible: Boolean)
        fun dismissFilterBottomSheet()
        fun updateFilter(
            leftArgument: CommunityListTitle.LeftArgument,
            rightArgument: CommunityListTitle.RightArgument,
            onClickFilter: () -> Unit
        )
    }

    companion object {
        // page size requested from the post list API
        private const val PAGE_SIZE = 15
    }
}
