/*
 * Pairs an accumulated count with a noReply count; neither has a default value.
 */
package kr.co.lantadex.data.entity.test

data class JobOffer(
    val accumulated: Int,
    val noReply: Int,
)
