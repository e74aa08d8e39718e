/*
 * Wraps a single unread count in a type of its own.
 */
package kr.co.lantadex.data.entity.test

data class JobOfferMessage(
    val unread: Int,
)
