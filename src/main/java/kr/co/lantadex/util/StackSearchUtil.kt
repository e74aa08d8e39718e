/*
 * Turns an optional StackSearchModel into nullable query arguments: a single-element id list or
 * the search text. Null is returned when the model is absent, is not a group, or the id is zero or
 * negative.
 */
package kr.co.lantadex.util

import kr.co.lantadex.data.entity.model.StackSearchModel

object StackSearchUtil {
    @JvmStatic
    fun getQueryIds(id: Long): List<Long>? {
        // Example: 7 gives [7], while 0 or -3 gives null.
        if (id <= 0) return null

        return listOf(id)
    }

    @JvmStatic
    fun getGroupIds(model: StackSearchModel?): List<Long>? {
        if (model == null || !model.isGroup) {
            return null
        }

        return getQueryIds(model.groupId)
    }

    @JvmStatic
    fun getSearchText(model: StackSearchModel?): String? {
        if (model == null) {
            return null
        }

        return model.searchText
    }
}
