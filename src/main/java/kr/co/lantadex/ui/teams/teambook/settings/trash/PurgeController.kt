/*
 * Permanently deletes trashed team book cards by giving BaseProgressProcessor the parts it asks
 * for: a dialog, a chunk processor and two progress listeners. A PurgeArgument wraps the purge
 * request and passes its card ids, with chunk size 5, to EntitySource. PurgeProcessor then turns
 * each id chunk it is given into a fresh TrashedCardParams for repository.purge. A single
 * PurgeProgressDialog instance is created here and shared between createDialog and
 * PolicyErrorHandler, so the listeners and the base class work against the same object.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper
import kr.co.lantadex.data.helper.sharebook.query.TrashedCardParams
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.teams.teambook.policy.PolicyErrorHandler
import kr.co.lantadex.util.DebugLog

/**
 * 휴지통 카드 영구삭제 처리
 */
class PurgeController(
    internal val repository: TrashedCardHelper,
    environment: DialogHost,
    purgeListener: PurgeListener
) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, purgeListener) {

    private val view: BasePresenter.BaseView2 = environment.view()

    private val progressDialog: PurgeProgressDialog = PurgeProgressDialog(environment.view())
    /**
     * Built with the same progressDialog instance that createDialog returns, plus purgeListener,
     * so both listener factories below are tied to the dialog the base class gets.
     */
    private val progressListeners: PolicyErrorHandler = PolicyErrorHandler(
        progressDialog,
        purgeListener,
        view
    )

    override fun createDialog(): ProgressDialogPresenter {
        return progressDialog
    }

    /**
     * The cast requires callers to start processing with a PurgeArgument. Any other EntitySource
     * subclass throws ClassCastException here, and the same holds for both listener factories.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        return buildProcessor(argument as PurgeArgument)
    }

    protected fun buildProcessor(argument: PurgeArgument): ChunkProcessor {
        return PurgeProcessor(argument, this)
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createCompletionListener(argument as PurgeArgument)
    }

    protected fun createCompletionListener(argument: PurgeArgument): ProgressListener {
        return progressListeners.createProgressOnceListener {
            view.showToast(R.string.sharebook_trash_delete_complete)
        }
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createChunkListener(argument as PurgeArgument)
    }

    /**
     * The argument is unused; every chunk listener comes from progressListeners alone.
     */
    protected fun createChunkListener(argument: PurgeArgument): ProgressListener {
        return progressListeners.createProgressByChunkListener()
    }

    class PurgeProcessor(
        private val argument: PurgeArgument,
        private val controller: PurgeController
    ) : ChunkProcessor {
        /**
         * For each chunk it is given, only those ids are purged. For example, a chunk [3, 4, 9]
         * yields one purge call for those three ids under the original teamId and teambookId.
         */
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.debug("cardIds: " + entityIdChunk)
            val cardIdParamsChunk = controller.withCardIds(argument.purgeRequest, entityIdChunk)
            controller.repository.purge(cardIdParamsChunk)
        }
    }

    /**
     * Keeps the full request so every chunk can reuse its team context, and passes the request's
     * card ids with PurgeConstants.chunkSize to EntitySource.
     */
    class PurgeArgument(
        val purgeRequest: TrashedCardParams
    ) : ChunkedEntityIterable.EntitySource(purgeRequest.cardIds, PurgeConstants.chunkSize)

    /**
     * Builds a new TrashedCardParams with the request's teamId and teambookId but the given ids.
     * The original request, with its full id list, is left untouched.
     */
    internal fun withCardIds(
        request: TrashedCardParams,
        cardIds: List<Long>
    ): TrashedCardParams {
        return TrashedCardParams(
            request.teamId,
            request.teambookId,
            cardIds
        )
    }

    /**
     * Adds nothing to PolicyExceptionListener but is the type this controller's constructor
     * requires.
     */
    interface PurgeListener : PolicyErrorHandler.PolicyExceptionListener
}
