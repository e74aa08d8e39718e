/*
 * Drives a post-search screen by switching the view between guide, loading, empty and result
 * panels, running a keyword search, and loading more results by cursor when the list reaches its
 * bottom. onCreate must run first: it stores the communities used to label each post and starts
 * loading the expert profile, whose job category ids go with every search request. search and
 * onScrollBottom share the cursor in pageRequest, the isPaging flag, keyword and totalCount. A new
 * search cancels any page load still running and restarts the cursor at "0", so a stale page
 * cannot be appended to fresh results. Screen entry, completed searches and post clicks are logged
 * through one CommunityLogger.
 */
package kr.co.lantadex.ui.community.search

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo
import com.lantadex.util.add
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunitySearchPostPayload
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.PostSearchRepository
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

class CommunitySearchPresenter(
    private val scheduler: SchedulerProvider,
    private val downloader: ExpertOptionsSource,
    private val searchPostInteractor: PostSearchRepository,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
    private val view: CommunitySearchView
) : BasePresenter(subscription, view) {

    interface CommunitySearchView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun initSearchEditText()
        fun initClickListener()
        fun initList()
        fun setBtnClearVisibility(visibility: Boolean)
        fun setListVisibility(visibility: Boolean)
        fun setTxtGuideVisibility(visibility: Boolean)
        fun setTxtEmptyGuideVisibility(visibility: Boolean)
        fun setTxtEmptyKeywordVisibility(visibility: Boolean)
        fun setLoadViewVisibility(visibility: Boolean)
        fun setBoxTotalCountVisibility(visibility: Boolean)
        fun setEmptyKeyWord(keyword: SpannableStringBuilder)
        fun setTotalCount(totalCount: SpannableStringBuilder)
        fun clearSearchText()
        fun setInputCursorInVisibility()
        fun showKeyboard()
        fun hideKeyBoard()
        fun updateDataSetChanged(searchPostList: ArrayList<SearchPostItem>)
        fun addDataSetChanged(searchPostList: ArrayList<SearchPostItem>)
        fun setBottomLoading(isShow: Boolean)
        fun goToPostDetailActivity(post: SearchPostItem, community: Community, logPayload: CommunitySearchPostPayload)
        fun scrollToTop()
    }

    /**
     * Cursor for the next request, 15 items per page. "0" starts from the first page, and each
     * response replaces it with its nextCursor. A null endCursor means no pages remain, and
     * onScrollBottom then stops.
     */
    private var pageRequest = CursorPageRequest(endCursor = "0", per = 15)

    /**
     * Filled asynchronously by loadExpertProfile. While it is null, including after a failed load,
     * getJobCategoryIds falls back to the cached ids.
     */
    private var expertProfile: ExpertProfile? = null
    private var communities: List<Community> = listOf()

    /**
     * Last keyword submitted through the search action. Paging and click logging reuse it, so it
     * must match the results on screen.
     */
    private var keyword = ""
    private var totalCount = 0
    /**
     * Blocks overlapping page loads. onScrollBottom sets it, and it is cleared when that load
     * completes or fails, or when a new search starts.
     */
    private var isPaging = false
    /**
     * Holds only the page-load subscription, so that a new search can cancel it. The first-page
     * search is not stored here.
     */
    private var pageSubscription: Subscription? = null
    private val logger = CommunityLogger("cmsearch")

    /* System Methods */
    fun onCreate(communities: List<Community>) {
        // Must be set before any results arrive, because createSearchPostItem and
        // onClickSearchPostItem look communities up in this list by id.
        this.communities = communities
        loadExpertProfile()
        view.initToolbar()
        view.initSearchEditText()
        view.initClickListener()
        view.initList()
        view.showKeyboard()
        showGuide()
        logEvent("entry")
    }

    /* Logic Methods */
    private fun loadExpertProfile() {
        // The profile request's errors go to fail. Its subscription joins the shared composite.
        Observable
            .fromCallable { downloader.me(false) }
            .toNetworkObservable(scheduler)
            .subscribe({ profile ->
                expertProfile = profile
            }, this::fail).add(subscription)
    }

    /**
     * Sets all six panel flags, hiding both the list and the count box, so it can replace any
     * earlier state.
     */
    private fun showGuide() {
        view.apply {
            setListVisibility(false)
            setTxtGuideVisibility(true)
            setTxtEmptyGuideVisibility(false)
            setTxtEmptyKeywordVisibility(false)
            setLoadViewVisibility(false)
            setBoxTotalCountVisibility(false)
        }
    }

    private fun showLoading() {
        view.apply {
            setListVisibility(false)
            setTxtGuideVisibility(false)
            setTxtEmptyGuideVisibility(false)
            setTxtEmptyKeywordVisibility(false)
            setLoadViewVisibility(true)
            setBoxTotalCountVisibility(false)
        }
    }

    /**
     * Builds the keyword in the highlight colour followed by the empty-result message in the body
     * colour, for example "abc" then the message text. The count box is left untouched; search
     * sets it to 0 and shows it before calling this.
     */
    private fun showEmptyKeyword(searchWord: String) {
        val keyword = SpannableStringBuilder().apply {
            append(
                searchWord,
                ForegroundColorSpan(resourceManager.getColor(R.color.secondary100)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(
                resourceManager.getString(R.string.community_search_keyword_empty),
                ForegroundColorSpan(resourceManager.getColor(R.color.contents000)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        view.apply {
            setEmptyKeyWord(keyword)
            setListVisibility(false)
            setTxtGuideVisibility(false)
            setTxtEmptyGuideVisibility(true)
            setTxtEmptyKeywordVisibility(true)
            setLoadViewVisibility(false)
            setInputCursorInVisibility()
        }
    }

    /**
     * Also called from both error handlers with the previous totalCount, so a failed request
     * brings back the earlier list instead of leaving the spinner.
     */
    private fun showResultCount(count: Int) {
        view.apply {
            setTotalCount(getTotalCountTxt(count))
            setListVisibility(true)
            setTxtGuideVisibility(false)
            setTxtEmptyGuideVisibility(false)
            setTxtEmptyKeywordVisibility(false)
            setLoadViewVisibility(false)
            setBoxTotalCountVisibility(true)
            setInputCursorInVisibility()
        }
    }

    private fun search(keyword: String) {
        // Cancels a pending page load and resets paging, so older pages cannot be appended to this
        // keyword's results.
        pageSubscription?.unsubscribe()
        isPaging = false
        pageRequest = CursorPageRequest(endCursor = "0", per = 15)
        showLoading()
        // zip emits a pair only after both the post query and the job category load succeed. A
        // failure in either one goes to the error handler.
        Observable
            .zip(
                Observable.fromCallable { searchPostInteractor.list(keyword, getJobCategoryIds(), pageRequest) },
                Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
                { searchPostList, jobCategories -> searchPostList to jobCategories }
            )
            .toNetworkObservable(scheduler, false)
            .subscribe({ (searchPostList, jobCategories) ->
                view.setBottomLoading(false)
                // Saves the next cursor for onScrollBottom. totalCount is the server's total, not
                // the size of this page, and it feeds the count box and the logs.
                pageRequest = CursorPageRequest(endCursor = searchPostList.metaInfo.nextCursor, per = 15)
                totalCount = searchPostList.metaInfo.totalCount
                val posts = ArrayList(searchPostList.posts.map { post ->
                    createSearchPostItem(post, communities, jobCategories, keyword)
                })
                // On an empty page, the count box still shows 0 and the empty-keyword panel
                // replaces the list.
                if (searchPostList.posts.isNotEmpty()) {
                    view.updateDataSetChanged(posts)
                    showResultCount(totalCount)
                } else {
                    view.setTotalCount(getTotalCountTxt(0))
                    view.setBoxTotalCountVisibility(true)
                    showEmptyKeyword(keyword)
                }
                // Logged for both empty and non-empty results, carrying the server total.
                logEvent(
                    eventName = "complete",
                    payloads = CommunitySearchPostPayload(keyword = keyword, searchPostCount = totalCount)
                )
            }, { error ->
                fail(error)
                // Restores the result view with the previous count rather than staying in the
                // loading state.
                view.setBottomLoading(false)
                showResultCount(totalCount)
            }).add(subscription)
    }

    private fun createSearchPostItem(
        post: Post, communities: List<Community>,
        jobCategories: List<JobCategory>, keyword: String
    ): SearchPostItem {

        // Looks up the post's community by id to get its name and type. If it is not in
        // communities, the name is null and the type defaults to SUBJECT.
        return SearchPostItem(
            communityName = communities.find { it.id == post.communityId }?.name,
            communityType = communities.find { it.id == post.communityId }?.type ?: CommunityType.SUBJECT,
            post = post,
            jobCategories = jobCategories,
            keyword = keyword,
            highlightColor = resourceManager.getColor(R.color.secondary100),
            foregroundColor = resourceManager.getColor(R.color.contents000)
        )
    }

    /**
     * Produces text such as the count 12 formatted through unit_object in the highlight colour,
     * followed by the result-count text in contents150.
     */
    private fun getTotalCountTxt(count: Int) = SpannableStringBuilder()
        .apply {
            append(
                String.format(resourceManager.getString(R.string.unit_object), count),
                ForegroundColorSpan(resourceManager.getColor(R.color.secondary100)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append(
                resourceManager.getString(R.string.community_search_result_count),
                ForegroundColorSpan(resourceManager.getColor(R.color.contents150)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * CommunityProfilePayload is always sent. listOfNotNull drops the search payload when it is
     * omitted, as for "entry".
     */
    private fun logEvent(eventName: String, payloads: CommunitySearchPostPayload? = null) {
        logger.log(
            action = eventName,
            payloads = listOfNotNull(
                CommunityProfilePayload(),
                payloads
            )
        )
    }


    /* Listener Methods */
    fun onInputSearchTextChanged(keyword: String?) {
        // Any edit returns the screen to the guide, hiding old results until the next search
        // action.
        showGuide()
        view.setBtnClearVisibility(keyword.isNotNullNorEmpty())
    }

    fun onClickSearchClear() {
        showGuide()
        view.apply {
            clearSearchText()
            showKeyboard()
        }
    }

    fun onEditorActionListener(actionId: Int, keyword: String?): Boolean {
        // Null or blank input is ignored. Every path returns false, so the event is not reported
        // as consumed.
        if (keyword.isNullOrBlank()) return false
        // Only the search action starts a search; other action ids do nothing.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                view.apply {
                    hideKeyBoard()
                    scrollToTop()
                }
                // Stored before searching so that paging and click logs use this keyword.
                this.keyword = keyword
                search(keyword)
            }
        }

        return false
    }

    fun onClickSearchPostItem(searchPostItem: SearchPostItem) {
        // A click is ignored when the item's community is not in communities. The log payload
        // carries the count and post id, while the detail screen receives only the keyword.
        communities.find { it.id == searchPostItem.communityId }?.let { community ->
            logEvent(
                eventName = "post",
                payloads = CommunitySearchPostPayload(
                    keyword = keyword,
                    searchPostCount = totalCount,
                    postId = searchPostItem.post.id
                )
            )
            view.goToPostDetailActivity(
                post = searchPostItem,
                community = community,
                logPayload = CommunitySearchPostPayload(keyword = keyword)
            )
        }
    }

    fun onScrollBottom() {
        // A null cursor means the last page was reached. isPaging stops a second request while one
        // is in flight.
        if (pageRequest.endCursor == null || isPaging) return
        isPaging = true
        view.setBottomLoading(true)
        Observable.zip(
            Observable.fromCallable { searchPostInteractor.list(keyword, getJobCategoryIds(), pageRequest) },
            Observable.fromCallable { downloader.loadJobCategories().orEmpty() },
            { searchPostList, jobCategories -> searchPostList to jobCategories }
        )
            .toNetworkObservable(scheduler, false)
            .subscribe({ (searchPostList, jobCategories) ->
                view.setBottomLoading(false)
                isPaging = false
                // Advances the cursor. New items are appended, and totalCount keeps the value from
                // the first search.
                pageRequest = CursorPageRequest(
                    per = 15,
                    endCursor = searchPostList.metaInfo.nextCursor
                )
                val posts = ArrayList(searchPostList.posts.map { post ->
                    createSearchPostItem(post, communities, jobCategories, keyword)
                })
                view.addDataSetChanged(posts)
            }, { error ->
                fail(error)
                // Clears the guard so a later scroll can retry the same cursor, which was left
                // unchanged on failure.
                isPaging = false
                view.setBottomLoading(false)
                showResultCount(totalCount)
            }).also { pageSubscription = it }.add(subscription)
    }

    /* Getter and Setter Methods */
    private fun getJobCategoryIds(): List<Long> {
        // Prefers the loaded profile's categories and otherwise uses the cache, for example before
        // loadExpertProfile has finished.
        return expertProfile?.jobCategories
            ?: CommunityJobCategoryCache.getCachedJobCategories()
    }
}
