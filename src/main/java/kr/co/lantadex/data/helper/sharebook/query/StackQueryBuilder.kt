/*
 * Collects optional stack filters and copies each one onto a new StackApiQuery through chained
 * setters. Null fields are passed to the setters as they are. The constructor is internal, so only
 * this module creates builders.
 */
package kr.co.lantadex.data.helper.sharebook.query

import kr.co.lantadex.data.retrofit.query.StackApiQuery

class StackQueryBuilder internal constructor(
        val stackIds: List<Long>? = null,
        val excludedStackIds: List<Long>? = null,
        val groupIds: List<Long>? = null,
        val memberIds: List<Long>? = null,
        val searchText: String? = null
) {
    fun toStackApiQuery(): StackApiQuery = StackApiQuery().setStackIds(stackIds)
            .setExcludeStackIds(excludedStackIds)
            .setGroupIds(groupIds)
            .setMemberIds(memberIds)
            .setSearchText(searchText)
}
