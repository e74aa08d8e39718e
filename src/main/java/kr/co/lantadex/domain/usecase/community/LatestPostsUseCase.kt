/*
 * Loads a cursor page of latest posts for the given job categories and drops posts found in the
 * community filter store. The repository call is wrapped in a deferred Observable on the I/O
 * scheduler. The filter step runs in map on that same thread and reads the filter store once for
 * each emitted page.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.LatestPostRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class LatestPostsUseCase(
    private val communityFilterDataSource: CommunityFilterStore,
    private val latestPostInteractor: LatestPostRepository,
    private val scheduler: SchedulerProvider
) : LatestPostListUseCase {

    override fun get(
        jobCategories: List<Long>,
        cursor: CursorPageRequest
    ): Observable<LatestPostList> {
        return fetchLatestPostsAsync(jobCategories, cursor).map {
            filterPosts(it)
        }
    }

    // Drops every post that matches a stored community filter.
    private fun filterPosts(list: LatestPostList): LatestPostList {
        val filters = communityFilterDataSource.getPostAll()
        val filteredItems = list.latestPosts.filter { item ->
            val filter = filters.firstOrNull {
                // Both ids must match, so a filter for post 5 in community 2 hides post 5 in
                // community 2 but not post 5 in community 3.
                it.postId == item.id && it.communityId == item.communityId
            }
            filter == null
        }
        return LatestPostList(filteredItems, list.metaInfo)
    }

    private fun fetchLatestPostsAsync(
        jobCategories: List<Long>,
        cursor: CursorPageRequest
    ): Observable<LatestPostList> {
        return Observable.fromCallable {
            latestPostInteractor.list(jobCategories, cursor)
        }.subscribeOn(scheduler.io())
    }
}
