/*
 * Holds mutable lists of sent stacks and their ids, plus a sent count.
 */
package kr.co.lantadex.ui.greeting

import kr.co.lantadex.data.entity.stack.Stack

class SentStackResult(
    var sentStack: List<Stack>,
    var sentIds: List<Long>,
    var sentCount: Int
)
