package kr.co.lantadex.ui.cards.stack

/**
 * Passed as the chunk size of every ExportArgument, twice AssignChunkSize.
 */
object ExportChunkSize {
    // number of stacks sent per sharebook export request
    val chunkSize = 50
}
