package com.lantadex.domain.entity.career

data class JobOfferMessage(
    val unread: Int,
) {
    /**
     * The label drops the 2 suffix, so the output reads JobOfferMessage(...).
     */
    override fun toString(): String = "JobOfferMessage(unread=$unread)"
}
