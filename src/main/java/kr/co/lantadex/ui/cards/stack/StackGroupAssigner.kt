/*
 * Adds groups to and removes groups from many stacks in chunks of AssignChunkSize.chunkSize while
 * a GroupProgressPresenter dialog shows. StackGroupArgument carries the group ids to add and to
 * remove, which go unchanged with every chunk, and the stack ids, which are the only part chunked.
 * BaseProgressProcessor obtains the processor, dialog and listeners through the create overrides,
 * and each processor call sends one assignGroups request. Both listeners broadcast event 2000 on
 * completion and on error. Only the once listener also shows a toast, for success or for failure.
 */
package kr.co.lantadex.ui.cards.stack

import kr.co.lantadex.R
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressException
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.group.settings.presenter.GroupProgressPresenter
import kr.co.lantadex.util.DebugLog

class StackGroupAssigner(private val repository: StackApiHelper,
                         environment: DialogHost,
                         assignerListener: StackGroupListener) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, assignerListener) {

    /**
     * If groupIds and ungroupIds are both empty, each chunk still sends a request with just the
     * stack ids.
     */
    class StackGroupArgument(val groupIds: List<Long>,
                             val ungroupIds: List<Long>,
                             stackIds: Collection<Long>) : ChunkedEntityIterable.EntitySource(stackIds, AssignChunkSize.chunkSize) {
    }

    /**
     * Read once at construction and used both by the dialog and for toasts.
     */
    private val assignView: BasePresenter.BaseView2 = environment.view()
    private val progressDialog = GroupProgressPresenter(assignView)

    interface StackGroupListener : BaseProgressProcessor.ExecutionListener

    /**
     * Each override casts the argument, so only a StackGroupArgument may be passed to
     * startProcessing.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor = createAssignProcessor(argument as StackGroupArgument)

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener = createChunkListener(argument as StackGroupArgument)

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener = createOnceCompletionListener(argument as StackGroupArgument)

    /**
     * The cast requires GroupProgressPresenter to also be a ProgressDialogPresenter.
     */
    override fun createDialog(): ProgressDialogPresenter = progressDialog as ProgressDialogPresenter

    protected fun createAssignProcessor(argument: StackGroupArgument) = object : ChunkProcessor {
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.d("stackIds: " + entityIdChunk)
            repository.assignGroups(argument.groupIds, argument.ungroupIds, entityIdChunk)
        }
    }

    /**
     * Tells the user the outcome. Broadcasting 2000 on error as well as on success lets anyone
     * handling that code reload after a failed or partial run.
     */
    protected fun createOnceCompletionListener(argument: StackGroupArgument) = object : ProgressListener {
        override fun onCompleted() {
            assignView.showToast(R.string.stack_group_complete)
            EventBus.broadcast(2000)
        }

        // Progress values are ignored here, so only the final outcome is acted on.
        override fun onProgressUpdated(progress: Int) {}

        override fun onError(e: ProgressException) {
            ErrorHandler.failToast(e.throwable, assignView)
            EventBus.broadcast(2000)
        }
    }

    /**
     * Unlike the once listener, this one shows no toast and only broadcasts 2000 when the run
     * ends, whether it succeeds or fails.
     */
    protected fun createChunkListener(argument: StackGroupArgument) = object : ProgressListener {
        override fun onCompleted() {
            EventBus.broadcast(2000)
        }

        override fun onProgressUpdated(progress: Int) {
        }

        override fun onError(e: ProgressException) {
            EventBus.broadcast(2000)
        }
    }
}
