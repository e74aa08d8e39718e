/*
 * Implements CommunityFilterStore over the Room DAO and maps rows to CommunityFilter domain
 * objects. With a null DAO, every read returns an empty list or null and writes do nothing. Reads
 * and inserts run on the calling thread. clearAll hands the deletion to an Observable on the io
 * scheduler and returns at once.
 */
package kr.co.lantadex.data.db.commnity

import kr.co.lantadex.data.entity.community.CommunityFilter
import kr.co.lantadex.data.entity.community.toDbEntity
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommunityFilterRepository(private val dao: CommunityFilterDao?) : CommunityFilterStore {

    override fun getPostAll(): List<CommunityFilter> {
        // Post-level entries are picked in memory by a null commentId, the same test the post
        // query applies in SQL.
        return dao?.getAll()?.filter { it.commentId == null }?.map {
            it.toCommunityFilter()
        } ?: emptyList()
    }

    override fun getAll(): List<CommunityFilter> {
        return dao?.getAll()?.map {
            it.toCommunityFilter()
        } ?: emptyList()
    }

    override fun getPostFilterData(communityId: Long, postId: Long): CommunityFilter? {
        return dao?.getPostFilterData(communityId, postId)?.let {
            it.toCommunityFilter()
        }
    }

    override fun getCommentFilterData(
            communityId: Long,
            postId: Long,
            commentId: Long
    ): CommunityFilter? {
        return dao?.getCommentFilterData(communityId, postId, commentId)?.let {
            it.toCommunityFilter()
        }
    }

    override fun insertFilterData(communityFilter: CommunityFilter) {
        dao?.insertFilterData(
                communityFilter.toDbEntity()
        )
    }

    override fun clearAll() {
        // Errors are only printed, so a failed clear leaves rows in place without telling the
        // caller.
        Observable.fromCallable {
            dao?.clearAll()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onClearComplete(it) }, { logError(it) })
    }

    private fun onClearComplete(u: Unit?) {
        // no action
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }
}
