/*
 * Pairs a Stack with a message and a nullable viewedAt date.
 */
package kr.co.lantadex.domain.entity.renewal

import java.util.Date
import kr.co.lantadex.data.entity.stack.Stack

data class Renewal(
    val stack: Stack,
    val message: String,
    val viewedAt: Date?
)
