/*
 * Immutable value pairing two integer counts: accumulated and noReply.
 */
package com.lantadex.domain.entity.career

data class JobOffer(
    val accumulated: Int,
    val noReply: Int,
)
