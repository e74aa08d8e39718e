package com.lantadex.domain.entity.career

data class FillRequest(
    val accumulated: Int,
    val unread: Int,
) {
    /**
     * The label drops the 2 suffix, so the output reads FillRequest(...).
     */
    override fun toString(): String = "FillRequest(accumulated=$accumulated, unread=$unread)"
}
