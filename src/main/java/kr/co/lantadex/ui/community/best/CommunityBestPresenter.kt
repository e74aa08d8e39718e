/*
 * Shows a list of best-post previews, each joined with its community, using either lists passed in
 * at creation or data loaded in the background. Loading reads the cached expert profile on the io
 * scheduler and works out the job category ids. It then fetches communities and best previews,
 * each subscribed on io, zips them into a pair, and on the ui scheduler builds the display items.
 * Both lists are shared state: the adapter getters and click handling read them, and they are
 * replaced as a whole before the view is told to refresh. Lifecycle and click events are logged
 * with a profile payload placed first.
 */
package kr.co.lantadex.ui.community.best

import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBestPreview
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityBestPresenter(
    subscription: CompositeSubscription,
    private val view: CommunityBestView,
    private val resourceManager: ResourceProvider,
    private val communityInteractor: CommunityRepository,
    private val scheduler: SchedulerProvider,
    private val bestPreviewUseCase: BestPreviewListUseCase,
    private val getCachedProfileUseCase: GetMyExpertProfile,
    private val getCachedUserJobCategoriesInteractor: CachedJobCategoryReader
) : BasePresenter(subscription, view), BestPreviewInterface {

    /**
     * Positions from the view index straight into this list, so it must only be replaced right
     * before notifyDataSetChanged.
     */
    private var bestPreviewItems: List<CommunityBestPreviewItem> = listOf()
    private val logger = CommunityLogger("bestlist")
    /**
     * Looked up by community id, both when building items and when a preview is clicked.
     */
    private var communities: List<Community> = listOf()

    fun onCreate(communities: List<Community>, bestPreviews: List<CommunityBestPreviewItem>) {
        view.initToolbar()
        view.initList()
        // Both lists must be non-empty to skip loading; if either one is empty, the given lists
        // are ignored and everything is reloaded.
        if (communities.isNotEmpty() && bestPreviews.isNotEmpty()) {
            this.communities = communities
            this.bestPreviewItems = bestPreviews
            view.notifyDataSetChanged()
        } else {
            loadBestPreviews()
        }
    }

    fun onResume() {
        logEvent("entry")
    }

    fun getItemCount(): Int {
        return bestPreviewItems.size
    }

    /**
     * Unlike the click handler, this indexes directly, so a position outside the list throws
     * instead of being ignored.
     */
    fun getItem(position: Int): CommunityBestPreviewItem {
        return bestPreviewItems[position]
    }

    fun onBackPressed() {
        logEvent("back")
    }

    /**
     * Only a changed post closes the screen with a refresh result; an unchanged one leaves the
     * list open as is.
     */
    fun onCommunityPostDetailActivityResult(isChanged: Boolean) {
        if (isChanged) {
            view.finishWithNeedToRefreshResult()
        }
    }

    override fun getBestPreviewItem(position: Int): CommunityBestPreviewItem {
        return bestPreviewItems[position]
    }

    override fun getBestPreviewItemCount(): Int {
        return bestPreviewItems.size
    }

    override fun onClickBestPreviewBox(position: Int) {
        // A position outside the list, or a preview whose community is not in communities, returns
        // early with no log and no navigation.
        val item = bestPreviewItems.getOrNull(position) ?: return
        val community = communities.firstOrNull { it.id == item.communityId } ?: return
        val payloads = listOf<BaseCommunityPayload>(
            CommunityPayload(item.communityId, item.isActive),
            CommunityPostPayload(item.postId)
        )
        logEvent("postclick", payloads)
        view.goToPostDetailActivity(item, community)
    }

    private fun loadCachedProfile(): GetMyExpertProfile.Output {
        return getCachedProfileUseCase()
    }

    /**
     * The profile read runs on io and results arrive on ui, so applyResults and handleLoadError
     * can touch the view; the subscription is added to the presenter's CompositeSubscription.
     */
    private fun loadBestPreviews() {
        Observable.fromCallable { loadCachedProfile() }
            .subscribeOn(scheduler.io())
            .flatMap { zipCommunityData(it) }
            .observeOn(scheduler.ui())
            .subscribe(this::applyResults, this::handleLoadError)
            .add(subscription)
    }

    private fun zipCommunityData(profile: GetMyExpertProfile.Output): Observable<Pair<List<Community>, List<CommunityBestPreview>>> {
        val jobCategories = resolveJobCategoryIds(profile.profile)

        val communityObservable = Observable.fromCallable { fetchCommunities(jobCategories) }
            .subscribeOn(scheduler.io())
        val previewObservable = bestPreviewUseCase.list(jobCategories)
            .subscribeOn(scheduler.io())

        // zip emits nothing until both sources have emitted and pairs their emissions in order; an
        // error from either source ends the chain in handleLoadError.
        return Observable.zip(
            communityObservable,
            previewObservable
        ) { communities, previews -> pairResults(communities, previews) }
    }

    private fun fetchCommunities(jobCategories: List<Long>): List<Community> {
        return communityInteractor.list(jobCategories)
    }

    private fun pairResults(
        communities: List<Community>,
        previews: List<CommunityBestPreview>
    ): Pair<List<Community>, List<CommunityBestPreview>> {
        return communities to previews
    }

    private fun applyResults(
        result: Pair<List<Community>, List<CommunityBestPreview>>
    ) {
        val (communities, previews) = result
        this.communities = communities
        // Previews with no matching community are dropped, so with 3 previews where one points to
        // a missing community id, only 2 items are shown.
        bestPreviewItems = previews.mapNotNull {
            val community = communities.firstOrNull { item -> item.id == it.communityId } ?: return@mapNotNull null
            CommunityBestPreviewItem(
                community = community,
                communityBestPreview = it,
                formatPostViewCount = formatViewCount(it.post.viewCount),
                formatPostCommentCount = formatViewCount(it.post.commentCount),
                formatPostLikeCount = formatViewCount(it.post.reaction.count.totalCount)
            )
        }
        view.notifyDataSetChanged()
    }

    private fun handleLoadError(throwable: Throwable) {
        // After the failure is reported, the screen is closed, so a failed load never leaves an
        // empty list on screen.
        fail(throwable)
        view.onFinish()
    }

    // Falls back to the cached job categories when the profile has none
    private fun resolveJobCategoryIds(profile: ExpertProfile?): List<Long> {
        // A null profile takes the same fallback path as a profile with a null or empty category
        // list.
        val jobCategories = profile?.jobCategories
        if (jobCategories.isNullOrEmpty()) {
            return getCachedUserJobCategoriesInteractor.getCachedJobCategoryIds()
        }
        return jobCategories
    }

    private fun formatViewCount(viewCount: Int): String {
        return String.format(resourceManager.getString(R.string.community_preview_view_count), viewCount)
    }

    private fun logEvent(event: String, payloads: List<Payload> = listOf()) {
        // The profile payload always comes first, so a post click logs three payloads: profile,
        // community, then post.
        logger.log(action = event, payloads = listOf(CommunityProfilePayload()) + payloads)
    }

    /**
     * The presenter calls initToolbar and initList before any notifyDataSetChanged, and only
     * finishWithNeedToRefreshResult after a changed detail result.
     */
    interface CommunityBestView : BasePresenter.BaseView2 {

        fun initToolbar()

        fun initList()

        fun notifyDataSetChanged()

        fun goToPostDetailActivity(item: CommunityBestPreviewItem, community: Community)

        fun finishWithNeedToRefreshResult()
    }
}
