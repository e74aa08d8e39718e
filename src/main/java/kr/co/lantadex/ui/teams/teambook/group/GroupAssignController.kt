/*
 * Sends a group assignment to the repository in chunks of stack ids, using the chunked progress
 * framework of BaseProgressProcessor. AssignArgument wraps a GroupedStackParams and passes its
 * stack ids and the chunk size to EntitySource. The base-class factory overrides cast their
 * argument back to AssignArgument, so only AssignArgument instances may be processed. Each chunk
 * is sent as a copy of the request that holds only that chunk's stack ids. Both progress listeners
 * come from PolicyErrorHandler, which drives the same GroupProgressPresenter that createDialog
 * returns.
 */
package kr.co.lantadex.ui.teams.teambook.group

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.query.GroupedStackParams
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.progress.BaseProgressProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkProcessor
import kr.co.lantadex.ui.common.progress.core.ChunkedEntityIterable
import kr.co.lantadex.ui.common.progress.core.ProgressListener
import kr.co.lantadex.ui.common.progress.dialog.ProgressDialogPresenter
import kr.co.lantadex.ui.group.settings.presenter.GroupProgressPresenter
import kr.co.lantadex.ui.teams.teambook.policy.PolicyErrorHandler
import kr.co.lantadex.util.DebugLog

class GroupAssignController(private val repo: SharebookStackHelper, environment: DialogHost, assignerListener: AssignerListener) : BaseProgressProcessor<ChunkedEntityIterable.EntitySource>(environment, assignerListener) {

    private val view = environment.view()
    /**
     * A single presenter instance is returned by createDialog and also handed to
     * PolicyErrorHandler, so processing and error handling share one dialog.
     */
    private val settingsDialog: GroupProgressPresenter = GroupProgressPresenter(environment.view())
    private val assigner: PolicyErrorHandler = PolicyErrorHandler(settingsDialog, assignerListener, view)

    override fun createProcessor(argument: ChunkedEntityIterable.EntitySource): ChunkProcessor {
        // Any EntitySource that is not an AssignArgument fails here with a ClassCastException.
        return createChunkProcessor(argument as GroupAssignController.AssignArgument)
    }

    override fun createProgressByChunkListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createChunkListener(argument as GroupAssignController.AssignArgument)
    }

    override fun createProgressOnceListener(argument: ChunkedEntityIterable.EntitySource): ProgressListener {
        return createOnceListener(argument as GroupAssignController.AssignArgument)
    }

    override fun createDialog(): ProgressDialogPresenter {
        return settingsDialog
    }

    protected fun createChunkProcessor(argument: AssignArgument): ChunkProcessor {
        return object : ChunkProcessor {
            override fun process(entityIdChunk: List<Long>) {
                DebugLog.d("stackIds: " + entityIdChunk)
                // Team, sharebook, group and ungroup ids carry over from the full request; only
                // the stack ids are replaced by this chunk's ids.
                val request = copyWithIds(argument.assignRequest, entityIdChunk)
                repo.assignGroups(request)
            }
        }
    }

    protected fun createOnceListener(argument: AssignArgument): ProgressListener {
        // The completion toast is shown from the callback given to the once-listener.
        return assigner.createProgressOnceListener { view.showToast(R.string.stack_group_complete) }
    }

    protected fun createChunkListener(argument: AssignArgument): ProgressListener {
        return assigner.createProgressByChunkListener()
    }

    internal fun copyWithIds(params: GroupedStackParams, list: List<Long>): GroupedStackParams {
        return GroupedStackParams(params.teamId, params.sharebookId, list, params.groupIds, params.ungroupIds)
    }

    /**
     * Chunk size comes from GroupConstants.CHUNK_SIZE, so at most 25 stack ids go into each
     * repository call.
     */
    class AssignArgument(val assignRequest: GroupedStackParams) : ChunkedEntityIterable.EntitySource(assignRequest.stackIds, GroupConstants.CHUNK_SIZE)

    interface AssignerListener : PolicyErrorHandler.PolicyExceptionListener
}
