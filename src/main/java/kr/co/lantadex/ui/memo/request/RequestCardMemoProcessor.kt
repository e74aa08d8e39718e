/*
 * Configures the progress processor for memo changes. Each chunk goes to a
 * RequestCardMemoChunkProcessor. The per-chunk listener does nothing, and the run-once listener
 * shows a success or error toast. The single dialog built at construction is returned on every
 * call, and repo stays internal so the chunk processor can reach it.
 */
package kr.co.lantadex.ui.memo.request

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter

class RequestCardMemoProcessor(
    internal val repo: RequestCardApiHelper,
    environment: DialogHost,
    processorListener: RequestCardMemoProcessorListener
) : BaseProgressProcessor<RequestCardMemoProcessor.RequestCardMemoArgument>(environment, processorListener) {

    private val view = environment.view()
    /**
     * Created once here, so createDialog returns this same instance each time.
     */
    private val dialog = RequestCardMemoDialog(view)

    override fun createProcessor(argument: RequestCardMemoArgument): ChunkProcessor {
        return createChunkProcessor(argument)
    }

    override fun createProgressByChunkListener(argument: RequestCardMemoArgument): ProgressListener {
        return createEmptyListener(argument)
    }

    override fun createProgressOnceListener(argument: RequestCardMemoArgument): ProgressListener {
        return createCompletionListener(argument)
    }

    override fun createDialog(): ProgressDialogPresenter {
        return dialog
    }

    protected fun createChunkProcessor(argument: RequestCardMemoArgument): ChunkProcessor {
        return RequestCardMemoChunkProcessor(argument, this)
    }

    protected fun createCompletionListener(argument: RequestCardMemoArgument): ProgressListener {
        return object : ProgressListener {
            override fun onCompleted() {
                view.showToast(R.string.card_modify_complete)
            }

            override fun onError(e: ProgressException) {
                // The wrapped throwable, not the ProgressException itself, is passed to
                // ErrorHandler.failToast.
                ErrorHandler.failToast(e.throwable, view)
            }

            override fun onProgressUpdated(progress: Int) {}
        }
    }

    protected fun createEmptyListener(argument: RequestCardMemoArgument): ProgressListener {
        return ProgressListener.EMPTY
    }

    /**
     * cardIds and CHUNK_SIZE (20) are passed to EntitySource; memo is read by the chunk processor.
     */
    class RequestCardMemoArgument(
        val cardIds: List<Long>,
        val memo: String
    ) : ChunkedEntityIterable.EntitySource(cardIds, RequestCardMemoConstants.CHUNK_SIZE)


    /**
     * Adds no members; RequestCardMemoPresenter implements both completion callbacks and handles
     * them the same way.
     */
    interface RequestCardMemoProcessorListener : BaseProgressProcessor.ExecutionListener
}
