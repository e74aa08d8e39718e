/*
 * Bundles checked stacks, their ids, a total count and a progress listener, plus mutable subject,
 * contents and type strings that default to empty.
 */
package kr.co.lantadex.ui.greeting

import kr.co.lantadex.data.entity.stack.Stack

class GreetingArgs(
    val checkedItems: List<Stack>,
    val checkedIds: List<Long>,
    val totalCount: Int,
    val listener: ProgressListener,
    var subject: String = "",
    var contents: String = "",
    var type: String = ""
)
