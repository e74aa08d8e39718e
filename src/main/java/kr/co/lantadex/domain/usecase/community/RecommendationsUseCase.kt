/*
 * Builds a page of recommended posts for the given job categories in list-item form. The
 * repository is queried on the io scheduler, and each raw recommendation is converted into a
 * display item with formatted counts. Items matching locally stored post filters are then dropped,
 * and the result is delivered on the ui scheduler. Conversion and filtering both run before
 * observeOn, so they happen on the io thread, and paging metadata passes through untouched.
 */
package kr.co.lantadex.domain.usecase.community

import com.lantadex.util.NumberFormatUtils
import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.CommunityListEntity
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.RecommendationPost
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.community.RecommendationPostRepository
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class RecommendationsUseCase(
        private val communityFilterDataSource: CommunityFilterStore,
        private val recommendationPostsInteractor: RecommendationPostRepository,
        private val scheduler: SchedulerProvider,
) : CommunityListQuery {
    /**
     * Filtering comes after conversion because it matches on the postId and communityId of the
     * display items.
     */
    override fun invoke(jobCategories: List<Long>, cursor: CursorPageRequest): Observable<CommunityListEntity<CommunityRecommendationItem>> =
            jobCategories
                    .fetchRecommendations(cursor)
                    .map { it.excludeFilteredPosts() }
                    .observeOn(scheduler.ui())

    /**
     * Rewraps the filtered items with the original metaInfo, which is reused as is even when items
     * are removed.
     */
    private fun CommunityListEntity<CommunityRecommendationItem>.excludeFilteredPosts(): CommunityListEntity<CommunityRecommendationItem> =
            CommunityListEntity(list = list.excludeFilteredPosts(), metaInfo = metaInfo)

    private fun List<CommunityRecommendationItem>.excludeFilteredPosts(): List<CommunityRecommendationItem> {
        // Filters are read once per page, and every item is checked against all of them. An item
        // is removed only when both its postId and communityId match a single filter, so a filter
        // for post 10 in community 4 removes that post but keeps post 10 in community 5.
        val postAll: List<CommunityFilter> = communityFilterDataSource.getPostAll()
        return filterNot { recommendation ->
            postAll.any { filter ->
                filter.postId == recommendation.postId && filter.communityId == recommendation.communityId
            }
        }
    }

    /**
     * fromCallable defers the repository call to subscription time, and subscribeOn moves that
     * call and the mapping after it onto the io scheduler.
     */
    private fun List<Long>.fetchRecommendations(cursor: CursorPageRequest): Observable<CommunityListEntity<CommunityRecommendationItem>> =
            Observable.fromCallable { recommendationPostsInteractor.list(this, cursor) }
                    .map { recommendations -> recommendations.toListEntity() }
                    .subscribeOn(scheduler.io())

    /**
     * This receiver is the retrofit CommunityListEntity, not the imported one. Counts become
     * formatted strings here, and showBoardName is true only for CommunityType.INSIGHT.
     */
    private fun kr.co.lantadex.data.retrofit.community.CommunityListEntity<RecommendationPost>.toListEntity() =
            CommunityListEntity(
                    list = list.map { recommendation ->
                        CommunityRecommendationItem(
                                title = recommendation.title,
                                communityName = recommendation.communityName,
                                communityType = recommendation.communityType,
                                boardName = recommendation.boardName,
                                viewCount = NumberFormatUtils.format(recommendation.viewCount),
                                commentCount = NumberFormatUtils.format(recommendation.commentCount),
                                likeCount = NumberFormatUtils.format(recommendation.reactionCount),
                                communityId = recommendation.communityId,
                                boardId = recommendation.boardId,
                                postId = recommendation.postId,
                                showBoardName = recommendation.communityType == CommunityType.INSIGHT,
                                preface = recommendation.preface,
                        )
                    },
                    metaInfo = metaInfo,
            )
}
