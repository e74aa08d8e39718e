/*
 * Declares an indexed-operator lookup that yields latest posts for job categories and a cursor,
 * given popular posts to leave out.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.helper.CursorPageRequest
import rx.Observable

interface LatestPostListSource {
    operator fun get(jobCategories: List<Long>, cursor: CursorPageRequest, popularPosts: List<Post>): Observable<LatestPostList>
}
