package com.lantadex.domain.entity.career

data class JobOffer(
    val accumulated: Int,
    val noReply: Int,
) {
    /**
     * The label drops the 2 suffix, so the output reads JobOffer(...).
     */
    override fun toString(): String = "JobOffer(accumulated=$accumulated, noReply=$noReply)"
}
