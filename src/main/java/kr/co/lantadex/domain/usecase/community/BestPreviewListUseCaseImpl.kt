/*
 * Loads best-post previews for the given job category IDs and drops any whose post matches a
 * stored filter entry. Both lists are fetched inside one zipped Observable, so nothing is read
 * until something subscribes. The filtering runs once both lists have arrived.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.CommunityBestPreview
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.helper.community.CommunityBestPreviewRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import rx.Observable

class BestPreviewListUseCaseImpl(
    private val communityFilterDataSource: CommunityFilterStore,
    private val communityBestPreviewInteractor: CommunityBestPreviewRepository
) : BestPreviewListUseCase {

    override fun list(jobCategoryIds: List<Long>): Observable<List<CommunityBestPreview>> =
        loadBestPreviews(jobCategoryIds)

    /**
     * Both fetches run synchronously on the subscribing thread, previews first; if either throws,
     * the Observable ends with an error and emits no list.
     */
    private fun loadBestPreviews(jobCategoryIds: List<Long>): Observable<List<CommunityBestPreview>> =
        Observable.zip(
            Observable.fromCallable { fetchBestPreviews(jobCategoryIds) },
            Observable.fromCallable { fetchAllPosts() },
            { bestPreviews, filters -> filterBestPreviews(bestPreviews, filters) }
        )

    private fun fetchBestPreviews(jobCategoryIds: List<Long>): List<CommunityBestPreview> =
        communityBestPreviewInteractor.list(jobCategoryIds)

    private fun fetchAllPosts(): List<CommunityFilter> =
        communityFilterDataSource.getPostAll()

    // Keeps only previews whose post is not matched by any stored filter
    private fun filterBestPreviews(
        bestPreviews: List<CommunityBestPreview>,
        filters: List<CommunityFilter>
    ): List<CommunityBestPreview> =
        bestPreviews.filter { bestPreview ->
            val filterPost = bestPreview.post
            // A match needs both IDs equal: a filter with postId 5 and communityId 2 removes post
            // 5 in community 2 but keeps post 5 in community 3. With no filters, every preview is
            // kept.
            filters.none { filter ->
                filter.postId == filterPost.id && filter.communityId == filterPost.communityId
            }
        }
}
