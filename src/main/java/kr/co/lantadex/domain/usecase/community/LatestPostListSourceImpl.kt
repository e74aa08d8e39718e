/*
 * Produces one page of latest posts for the given job categories, with popular posts and locally
 * filtered posts removed. The repository is called on the io scheduler, and both removals run in
 * the map step on that same thread. Only the finished result is delivered on the ui scheduler.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.LatestPostRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class LatestPostListSourceImpl(
    private val communityFilterDataSource: CommunityFilterStore,
    private val latestPostInteractor: LatestPostRepository,
    private val scheduler: SchedulerProvider,
) : LatestPostListSource {
    override fun get(jobCategories: List<Long>, cursor: CursorPageRequest, popularPosts: List<Post>): Observable<LatestPostList> =
        jobCategories
            .fetchLatestPosts(cursor)
            .map { it.excludePopularPosts(popularPosts) }
            .observeOn(scheduler.ui())

    /**
     * A post is dropped only if a popular post shares both its id and its community id, so post 5
     * in community 2 survives a popular post 5 in community 3; metaInfo is copied unchanged even
     * when posts are removed.
     */
    private fun LatestPostList.excludePopularPosts(popularPosts: List<Post>): LatestPostList =
        LatestPostList(
            latestPosts = latestPosts
                .filter { post ->
                    popularPosts.none { popularPost ->
                        popularPost.id == post.id && popularPost.communityId == post.communityId
                    }
                },
            metaInfo = metaInfo,
        ).excludeFilteredPosts()

    /**
     * fromCallable defers the repository call until subscription, so calling get alone fetches
     * nothing.
     */
    private fun List<Long>.fetchLatestPosts(cursor: CursorPageRequest): Observable<LatestPostList> =
        Observable
            .fromCallable { latestPostInteractor.list(this, cursor) }
            .subscribeOn(scheduler.io())

    private fun LatestPostList.excludeFilteredPosts(): LatestPostList {
        // Stored filters are read afresh on every emission rather than once per instance.
        val postAll: List<CommunityFilter> = communityFilterDataSource.getPostAll()
        return LatestPostList(
            latestPosts = latestPosts.filter { post ->
                postAll.none { filter ->
                    filter.postId == post.id && filter.communityId == post.communityId
                }
            },
            metaInfo = metaInfo,
        )
    }
}
