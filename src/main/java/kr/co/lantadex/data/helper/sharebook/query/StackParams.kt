/*
 * Turns a list of stack ids into request parameters through StackQueryBuilder.
 */
package kr.co.lantadex.data.helper.sharebook.query

class StackParams(
        val teamId: Long,
        val sharebookId: Long,
        val stackIds:List<Long>
) {
    fun toParams(): HashMap<String, Any> = StackQueryBuilder(stackIds).toStackApiQuery().buildParams()
}
