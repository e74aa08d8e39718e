/*
 * Outcome of a repository call: a Success holding a value, or a Failure without one.
 */
package kr.co.lantadex.domain.usecase.home

sealed class HomeResult<out T> {

    class Success<T>(val value: T) : HomeResult<T>()

    object Failure : HomeResult<Nothing>()

}
