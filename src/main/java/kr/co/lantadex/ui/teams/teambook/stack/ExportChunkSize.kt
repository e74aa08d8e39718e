package kr.co.lantadex.ui.teams.teambook.stack

// Number of stacks sent per export request
object ExportChunkSize {
    /**
     * 120 stacks make three export requests of 50, 50 and 20.
     */
    const val chunkSize = 50
}
