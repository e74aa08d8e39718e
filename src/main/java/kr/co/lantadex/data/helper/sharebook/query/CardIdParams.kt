/*
 * Holds team, teambook and card ids, and turns the card ids into a request parameter map through
 * TrashedCardQuery.
 */
package kr.co.lantadex.data.helper.sharebook.query

import kr.co.lantadex.data.retrofit.query.TrashedCardQuery

class CardIdParams(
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
