/*
 * Pairs an accumulated count with an unread count, both non-null Ints with no defaults.
 */
package kr.co.lantadex.data.entity.test

data class FillRequest(
    val accumulated: Int,
    val unread: Int
)
