/*
 * Builds the stack query parameters and adds an includes list containing memo when isMemoIncluded
 * is true.
 */
package kr.co.lantadex.data.helper.sharebook.query

class StackMemoParams(
        val teamId: Long,
        val sharebookId: Long,
        val stackIds:List<Long>,
        val isMemoIncluded: Boolean
) {
    val includes = arrayListOf<String>()

    init {
        if(isMemoIncluded) {
            includes.add("memo")
        }
    }
    
    fun toParams(): HashMap<String, Any> {
        val v =StackQueryBuilder(stackIds).toStackApiQuery().buildParams()
        // With no includes the key is left out, so the map matches the output of StackParams.
        if(includes.isNotEmpty()) {
            v.put("includes", includes)
        }
        return v
    }
}
