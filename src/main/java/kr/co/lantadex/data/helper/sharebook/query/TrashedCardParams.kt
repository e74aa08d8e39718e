/*
 * Converts the card ids into a request parameter map with TrashedCardQuery, in the same way as
 * CardIdParams.
 */
package kr.co.lantadex.data.helper.sharebook.query

import kr.co.lantadex.data.retrofit.query.TrashedCardQuery

class TrashedCardParams(
    val teamId: Long,
    val teambookId: Long,
    val cardIds:List<Long>
) {
    fun toParams(): HashMap<String, Any>  {
        val params = TrashedCardQuery()
        params.setTrashedCardIds(cardIds)
        return params.buildParams()
    }
}
