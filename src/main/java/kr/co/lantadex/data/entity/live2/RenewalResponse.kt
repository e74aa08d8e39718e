/*
 * Holds a nullable renewal reply and converts it into the domain Renewal.
 */
package kr.co.lantadex.data.entity.live2

import java.util.Date

import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.domain.entity.renewal.Renewal

data class RenewalResponse(
    var stack: Stack? = null,
    var message: String? = null,
    var viewedAt: Date? = null
)

/**
 * A missing stack becomes an empty Stack() and a missing message becomes "". viewedAt stays
 * nullable.
 */
fun RenewalResponse.toEntity(): Renewal = Renewal(
    stack ?: Stack(),
    message ?: "",
    viewedAt
)
