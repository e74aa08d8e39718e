/*
 * Adds "category" to the log parameters, but only when the category is non-null.
 */
package kr.co.lantadex.data.entity.log

class CategoryPayload(
    private val category: String?
) : Payload {
    override fun parameterize(params: MutableMap<String, Any>) {
        category?.let { params["category"] = it }
    }
}
