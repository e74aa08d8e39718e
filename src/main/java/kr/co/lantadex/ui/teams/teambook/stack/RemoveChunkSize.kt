package kr.co.lantadex.ui.teams.teambook.stack

// Number of stacks sent per remove request
object RemoveChunkSize {
    /**
     * Removing 12 stacks takes three requests of 5, 5 and 2.
     */
    const val chunkSize = 5
}
