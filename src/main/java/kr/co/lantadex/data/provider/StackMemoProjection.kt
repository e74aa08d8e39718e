/*
 * Column names for a stack's first memo; their declaration order must match the row values
 * DataProvider writes.
 */
package kr.co.lantadex.data.provider

enum class StackMemoProjection {

    ID,
    CARD_STACK_ID,

    VALUE,

    CREATED_AT,
    UPDATED_AT;

    companion object {
        val projections: Array<String> get() {
            return StackMemoProjection.values().map { it.name }.toTypedArray()
        }
    }

}
