/*
 * Deletes request cards on the server, either in one call through removeRequests or as chunked
 * progress work behind a delete dialog. Each chunk of card ids, sized by RemoveConfig.chunkSize,
 * goes to repo.removeRequests. Both listeners broadcast change events on completion and on error
 * alike, so other screens refresh even after a failure. The once listener also shows a success or
 * error toast.
 */
package kr.co.lantadex.ui.cards.request

import kr.co.lantadex.R
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.cards.stack.CardDeleteProgressDialog
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.util.DebugLog

class RequestCardRemover(private val repo: RequestCardApiHelper, environment: DialogHost, removeListener: RemoveListener) :
    BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, removeListener) {
    interface RemoveListener : ExecutionListener

    private val view = environment.view()
    private val dialog = CardDeleteProgressDialog(view)

    /**
     * This path has no dialog and no chunking. If repo.removeRequests throws, the broadcast is
     * skipped.
     */
    fun removeRequests(cardIds: List<Long>) {
        repo.removeRequests(cardIds)
        broadcastChanges(cardIds)
    }

    override fun createDialog(): ProgressDialogPresenter = dialog

    /**
     * Accepts any collection and keeps the ids as given, for the later contains check in
     * broadcastChanges.
     */
    class RemoveArgument(val cardIds: Collection<Long>) : ChunkedEntityIterable.EntitySource(cardIds, RemoveConfig.chunkSize)

    /**
     * This throws ClassCastException unless the argument is a RemoveArgument, and both listener
     * factories cast the same way.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource) = createRemoveProcessor(argument as RemoveArgument)

    protected fun createRemoveProcessor(argument: RemoveArgument) = object : ChunkProcessor {
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.d("cardIds: $entityIdChunk")
            repo.removeRequests(entityIdChunk)
        }
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource) = createEmptyListener(argument as RemoveArgument)

    protected fun createEmptyListener(argument: RemoveArgument) = object : ProgressListener {
        override fun onProgressUpdated(progress: Int) {}

        override fun onCompleted() {
            broadcastChanges(argument.cardIds)
        }

        override fun onError(e: ProgressException) {
            broadcastChanges(argument.cardIds)
        }
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource) = createCompletionListener(argument as RemoveArgument)

    protected fun createCompletionListener(argument: RemoveArgument) = object : ProgressListener {
        override fun onProgressUpdated(progress: Int) {}

        override fun onCompleted() {
            view.showToast(R.string.card_delete_complete)
            broadcastChanges(argument.cardIds)
        }

        override fun onError(e: ProgressException) {
            ErrorHandler.failToast(e.throwable, view)
            broadcastChanges(argument.cardIds)
        }
    }

    /**
     * Sends event 102 only when the stored request card's id is among the given ids. It broadcasts
     * 4000 in every case, including when no request card is stored.
     */
    private fun broadcastChanges(cardIds: Collection<Long>) {
        RequestCardStore.get().requestCard?.also {
            // the stored request card is among the removed ones
            if (cardIds.contains(it.id)) {
                EventBus.broadcast(Event(102, null))
            }
        }
        EventBus.broadcast(4000)
    }
}
