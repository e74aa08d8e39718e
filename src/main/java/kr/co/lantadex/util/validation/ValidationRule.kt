/*
 * One check: a predicate on the value plus the error reported on failure.
 */
package kr.co.lantadex.util.validation

interface ValidationRule<in T, out R> {
    fun isValid(value: T): Boolean

    val error: R
}
