/*
 * Deletes the selected stacks of one group in chunks and shows progress in a card-delete progress
 * dialog. The base processor calls the create methods with a DeleteArgument. The chunk processor
 * removes each chunk of ids through the repository. Per-chunk updates are ignored, and a single
 * listener shows a toast when the whole run finishes or fails. One dialog instance is built at
 * construction and returned on every createDialog call.
 */
package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.util.DebugLog

/**
 * 선택된 스택들을 여러 묶음으로 나누어 삭제하고, 진행상태를 프로그래스 다이얼로그로 보여준다.
 */
class DeleteStackProgress(private val repository: StackApiHelper, environment: DialogHost, removeListener: DeleteArgumentListener) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, removeListener) {

    private val view: BasePresenter.BaseView2 = environment.view()
    private val dialog = CardDeleteProgressDialog(view)

    /**
     * Each override casts its source to DeleteArgument, so passing any other EntitySource type
     * fails with a ClassCastException.
     */
    override fun createProcessor(entitySource: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        return createChunkProcessor(entitySource as DeleteArgument)
    }

    override fun createProgressByChunkListener(entitySource: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createChunkListener(entitySource as DeleteArgument)
    }

    override fun createProgressOnceListener(entitySource: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createCompletionListener(entitySource as DeleteArgument)
    }

    protected fun createChunkProcessor(argument: DeleteArgument): ChunkProcessor {
        return object : ChunkProcessor {
            override fun process(entityIdChunk: List<Long>) {
                try {
                    DebugLog.d("stackIds: $entityIdChunk")
                    // All ids in the chunk are removed in one call, scoped to the argument's
                    // groupId.
                    repository.remove(argument.groupId, entityIdChunk)
                } catch (responseException: ResponseException) {
                    // 이미 없는 스택은 삭제된 것으로 본다
                    if (responseException.equalCode("not_found")) {
                        // Returning ends this chunk normally; any other response error is rethrown
                        // to the caller of process.
                        return
                    }
                    throw responseException
                }
            }
        }
    }

    override fun createDialog(): ProgressDialogPresenter {
        return dialog
    }

    protected fun createCompletionListener(argument: DeleteArgument): ProgressListener {
        return object : ProgressListener {
            override fun onCompleted() {
                view.showToast(R.string.card_delete_complete)
            }

            /**
             * The failure is shown through ErrorHandler using the wrapped throwable, not the
             * ProgressException itself.
             */
            override fun onError(e: ProgressException) {
                ErrorHandler.failToast(e.throwable, view)
            }

            /**
             * Progress numbers are ignored here; only completion and errors reach the user.
             */
            override fun onProgressUpdated(progress: Int) {
            }
        }
    }

    protected fun createChunkListener(argument: DeleteArgument): ProgressListener {
        return ProgressListener.EMPTY
    }

    /**
     * The stack ids and StackConstants.CHUNK_SIZE are passed to EntitySource, which supplies the
     * id chunks handled by the processor above.
     */
    class DeleteArgument(val groupId: Long, val stackIds: Collection<Long>) : ChunkedEntityIterable.EntitySource(stackIds, StackConstants.CHUNK_SIZE)

    interface DeleteArgumentListener : BaseProgressProcessor.ExecutionListener
}
