/*
 * Restores trashed team book cards either in one direct call or chunk by chunk under a progress
 * dialog. On the chunked path, BaseProgressProcessor gets the RestoreProgressDialog, a
 * RestoreProcessor and two listeners from the overrides here. RestoreArgument supplies the
 * request's card ids with chunk size 5, and each id chunk becomes its own CardIdParams for
 * repository.restore. The dialog instance is created once and shared by createDialog and
 * PolicyErrorHandler.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper
import kr.co.lantadex.data.helper.sharebook.query.CardIdParams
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
 * 휴지통 카드 복구
 */
class RestoreController(
    internal val repository: TrashedCardHelper,
    environment: DialogHost,
    restoreListener: RestoreListener
) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, restoreListener) {

    private val view: BasePresenter.BaseView2 = environment.view()

    private val progressDialog: RestoreProgressDialog = RestoreProgressDialog(environment.view())
    /**
     * Shares the single progressDialog with createDialog and receives restoreListener, so both
     * listener factories are bound to that one dialog instance.
     */
    private val progressListeners: PolicyErrorHandler = PolicyErrorHandler(
        progressDialog,
        restoreListener,
        view
    )

    /**
     * Sends the whole request to repository.restore in one call. This skips chunking, the dialog
     * and both listeners, so neither the restore-complete toast nor PolicyErrorHandler from this
     * class is involved.
     */
    fun restore(restoreRequest: CardIdParams) {
        repository.restore(restoreRequest)
    }

    override fun createDialog(): ProgressDialogPresenter {
        return progressDialog
    }

    /**
     * The cast requires a RestoreArgument; any other EntitySource subclass throws
     * ClassCastException here and in both listener factories.
     */
    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        return buildProcessor(argument as RestoreArgument)
    }

    protected fun buildProcessor(argument: RestoreArgument): ChunkProcessor {
        return RestoreProcessor(argument, this)
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createCompletionListener(argument as RestoreArgument)
    }

    protected fun createCompletionListener(argument: RestoreArgument): ProgressListener {
        return progressListeners.createProgressOnceListener {
            view.showToast(R.string.sharebook_trash_restore_complete)
        }
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createChunkListener(argument as RestoreArgument)
    }

    /**
     * The argument is unused; the chunk listener comes from progressListeners alone.
     */
    protected fun createChunkListener(argument: RestoreArgument): ProgressListener {
        return progressListeners.createProgressByChunkListener()
    }

    class RestoreProcessor(
        private val argument: RestoreArgument,
        private val controller: RestoreController
    ) : ChunkProcessor {
        /**
         * For a chunk [7, 8], it restores just those two ids, keeping the request's teamId and
         * teambookId.
         */
        override fun process(entityIdChunk: List<Long>) {
            DebugLog.debug("cardIds: " + entityIdChunk)
            val cardIdParamsChunk = controller.withCardIds(argument.restoreRequest, entityIdChunk)
            controller.repository.restore(cardIdParamsChunk)
        }
    }

    class RestoreArgument(
        val restoreRequest: CardIdParams
    ) : ChunkedEntityIterable.EntitySource(restoreRequest.cardIds, RestoreConstants.chunkSize)

    /**
     * Returns a new CardIdParams with the request's team ids and the given chunk, leaving the full
     * request unchanged for later chunks.
     */
    internal fun withCardIds(
        request: CardIdParams,
        cardIds: List<Long>
    ): CardIdParams {
        return CardIdParams(
            request.teamId,
            request.teambookId,
            cardIds
        )
    }

    interface RestoreListener : PolicyErrorHandler.PolicyExceptionListener
}
