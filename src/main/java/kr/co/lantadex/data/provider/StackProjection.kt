/*
 * Names four stack fields and returns their enum names, in declaration order, as a string array.
 */
package kr.co.lantadex.data.provider

enum class StackProjection {
    ID,
    IS_MASTER,
    CREATED_AT,
    UPDATED_AT;

    companion object {
        val projections: Array<String> get() {
            return values().map { it.name }.toTypedArray()
        }
    }
}
