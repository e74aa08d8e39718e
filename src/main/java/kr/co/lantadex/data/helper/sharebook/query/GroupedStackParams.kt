/*
 * Builds the parameters for a stack group or ungroup request: first the stack id query, then the
 * optional group and ungroup id collections.
 */
package kr.co.lantadex.data.helper.sharebook.query

class GroupedStackParams(
        val teamId: Long,
        val sharebookId: Long,
        val stackIds:List<Long>,
        val groupIds: Collection<Long>?,
        val ungroupIds: Collection<Long>?
) {
    fun toParams(): HashMap<String, Any> {
        val v =StackQueryBuilder(stackIds).toStackApiQuery().buildParams()

        // A null collection leaves its key out of the map.
        if (groupIds != null) {
            v.put("group_ids", groupIds)
        }
        if (ungroupIds != null) {
            v.put("ungroup_ids", ungroupIds)
        }
        return v
    }
}
