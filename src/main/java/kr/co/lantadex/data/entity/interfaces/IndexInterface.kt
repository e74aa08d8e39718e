/*
 * Contract pairing a mutable, nullable SearchIndex with two String lookups keyed by range.
 */
package kr.co.lantadex.data.entity.interfaces

import kr.co.lantadex.data.db.entity.stack.SearchIndex

interface IndexInterface {
    var indexVo   : SearchIndex?

    fun getField(range: String): String
    fun getFieldData(param: String, range: String): String
}
