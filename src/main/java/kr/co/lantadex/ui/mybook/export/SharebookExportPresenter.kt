/*
 * Lists the user's sharebooks and exports chosen stacks into one of them, then reports the outcome
 * back to the view. The whole list comes from fetchAll, because fetchPage returns null. Each
 * export builds a new StackExportProgress that uses the stack API helper as its repository and the
 * view as its environment. Its ExportCallback turns completion or a policy error into a view call.
 * onViewCreated stores the source page that the exposure log and the later click logs carry, so
 * that value stays null until onViewCreated runs.
 */
package kr.co.lantadex.ui.mybook.export

import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.helper.stack.sharebook.SharebookRequest
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.ui.cards.stack.StackExportProgress
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.ui.teams.TeamLogger
import rx.Observable

/**
 * The view goes to the base class with its subscription, and is also kept here with its full
 * ExportView type so the export dialogs and completion calls can be reached.
 */
class SharebookExportPresenter(
    view: ExportView
) : ListPresenter<Sharebook>(view.subscription(), view) {
    private val view: ExportView = view
    private val sharebookRepository: SharebookDownloader = SharebookDownloader.INSTANCE
    private val stackHelper: StackApiHelper = StackApiHelper.INSTANCE
    private val logger = TeamLogger("teambookCopyFromMybook")

    private var sourcePage: String? = null

    fun onViewCreated(sourcePage: String?) {
        this.sourcePage = sourcePage
        logger.log("exposure", sourcePage, null)
    }

    override fun fetchAll(): Observable<List<Sharebook>> {
        return sharebookRepository.loadSharebooks(true)
    }

    override fun fetchPage(page: Int): Observable<PagedResponse<Sharebook>>? = null

    /**
     * The callback captures sourcePage as it is at this call.
     */
    fun exportToSharebook(sharebook: Sharebook, stackIds: List<Long>, memoIncluded: Boolean) {
        // The team id and sharebook id come from the chosen sharebook, so the caller supplies only
        // the stack ids and the memo flag.
        StackExportProgress(
            repository = stackHelper,
            environment = view,
            exportListener = ExportCallback(
                teambook = sharebook,
                view = view,
                sourcePage = sourcePage
            )
        ).startProcessing(
            StackExportProgress.ExportArgument(
                SharebookRequest(
                    teamId = sharebook.teamId,
                    sharebookId = sharebook.id,
                    stackIds = stackIds,
                    isMemoIncluded = memoIncluded
                )
            )
        )
    }

    interface ExportView : ListPresenter.ListView<Sharebook>, DialogHost {
        fun showTeamPolicyGuideDialog(sharebook: Sharebook, exception: TeambookException)
        fun showOverStackTeamProductGuideDialog(sharebook: Sharebook)
        fun onCompletedExportStackToTeambookOnce(teambookId: Long, successCount: Int)
        fun onCompletedExportStackToTeambookByChunk(teambookId: Long, successCount: Int)
    }

    class ExportCallback(
        private val teambook: Sharebook,
        private val view: ExportView,
        private val sourcePage: String?
    ) : StackExportProgress.ExportListener {
        /**
         * Both completion paths log the same click event with the captured source page and pass on
         * the processed entity count. They differ only in which view method they call.
         */
        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            TeamLogger("teambookCopyFromMybook").log("click", sourcePage, null)
            view.onCompletedExportStackToTeambookByChunk(teambook.id, result.processedEntityCount)
        }

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            TeamLogger("teambookCopyFromMybook").log("click", sourcePage, null)
            view.onCompletedExportStackToTeambookOnce(teambook.id, result.processedEntityCount)
        }

        /**
         * A policy error that needs an upgrade shows the product guide. Any other policy error
         * shows the policy guide, which receives the exception itself.
         */
        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            if (e.isUpgradeRequired)
                view.showOverStackTeamProductGuideDialog(teambook)
            else
                view.showTeamPolicyGuideDialog(teambook, e)
        }
    }
}
