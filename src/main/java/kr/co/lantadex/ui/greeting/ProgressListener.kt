/*
 * Callback that receives stacks with their ids and a size, then a finish signal.
 */
package kr.co.lantadex.ui.greeting

import kr.co.lantadex.data.entity.stack.Stack

interface ProgressListener {
    fun onProgress(stacks: List<Stack>, ids: List<Long>, size: Int)

    fun onFinish()
}
