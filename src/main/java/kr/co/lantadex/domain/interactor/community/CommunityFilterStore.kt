/*
 * Storage contract for community filter records: insert one, find one by post type and company
 * (plus another user for comments), list them, or clear them all.
 */
package kr.co.lantadex.domain.interactor.community

import kr.co.lantadex.data.entity.community.CommunityFilter

interface CommunityFilterStore {
    fun insertFilterData(data: CommunityFilter)
    fun getCommentFilterData(postTypeId: Long, otherUserId: Long, companyId: Long): CommunityFilter?
    fun getPostFilterData(postTypeId: Long, companyId: Long): CommunityFilter?
    fun getPostAll(): List<CommunityFilter>
    fun getAll(): List<CommunityFilter>
    fun clearAll()
}
