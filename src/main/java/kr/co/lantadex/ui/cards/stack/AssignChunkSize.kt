package kr.co.lantadex.ui.cards.stack

/**
 * Passed as the chunk size of every StackGroupArgument, so it sets how many stacks each
 * assignGroups call gets.
 */
object AssignChunkSize {
    // number of stacks sent per group-assignment request
    val chunkSize = 25
}
