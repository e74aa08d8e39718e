/*
 * Applies one memo change to one chunk of card ids through the processor's repo, using the same
 * memo from the argument for every chunk.
 */
package kr.co.lantadex.ui.memo.request

import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.memo.request.RequestCardMemoProcessor.RequestCardMemoArgument
import kr.co.lantadex.util.DebugLog

class RequestCardMemoChunkProcessor(
    private val argument: RequestCardMemoArgument,
    private val processor: RequestCardMemoProcessor
) : ChunkProcessor {

    override fun process(entityIdChunk: List<Long>) {
        val memo = argument.memo

        // An empty memo removes the existing memo from the cards
        if (memo.isEmpty()) {
            DebugLog.d("remove memo.. cardIds: $entityIdChunk")
            processor.repo.removeMemo(entityIdChunk)
        } else {
            DebugLog.d("add memo.. cardIds: $entityIdChunk, memo: $memo")
            // Any non-empty memo, even one of spaces only, is created on every card in the chunk.
            processor.repo.createMemo(entityIdChunk, memo)
        }
    }
}
