/*
 * Declares community lookups and two calls whose results are not read: logging a visit and
 * submitting an opening request. By default, list applies no id filter and uses
 * CommunityStatus.ALL.
 */
package kr.co.lantadex.data.helper.community

import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.helper.community.request.CommunityOpeningRequest

interface CommunityRepository {
    fun get(id: Long): Community?
    fun list(ids: List<Long>? = null, status: CommunityStatus = CommunityStatus.ALL): List<Community>
    fun reportVisitLogs(community: Community)
    fun request(request: CommunityOpeningRequest)
}
