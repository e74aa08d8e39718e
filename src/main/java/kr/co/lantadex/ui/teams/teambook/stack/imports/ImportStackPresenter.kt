/*
 * Drives a screen for choosing stacks to import into a sharebook, building on
 * StackSearchPresenter's search with SharebookStackHelper. onViewCreated sets up the toolbar and a
 * disabled complete button, and adds a description and button title when colleague names are
 * given. exportToSharebook hides the view, packs the chosen ids and the memo flag into a
 * SharebookRequest, and runs it through StackExportProgress against StackApiHelper.
 * ImportStackProcessorListener passes completion counts and policy failures back to the view.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.helper.stack.sharebook.SharebookRequest
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.presenter.StackSearchPresenter
import kr.co.lantadex.ui.cards.stack.StackExportProgress
import kr.co.lantadex.ui.common.progress.ProgressResult
import kr.co.lantadex.util.resource.ResourceProvider

class ImportStackPresenter(
    view: ImportStackView,
    private val resources: ResourceProvider,
    searchModel: StackSearchModel
) : StackSearchPresenter(
    view.subscription(),
    view,
    SharebookStackHelper.INSTANCE,
    searchModel
){

    /**
     * Kept as ImportStackView so the import-specific methods can be called; the base class gets
     * the same object.
     */
    private val view = view

    private val repo = StackApiHelper.INSTANCE

    init {
        setNetworkLoading(false)
    }

    fun onViewCreated(colleagues: Array<String>?) {
        view.setSelectToolbarSortEnable(true)
        view.setCompleteEnable(false)
        view.setEvent()

        // With null or empty colleagues, the description and complete title are left as they are.
        if (!colleagues.isNullOrEmpty()) {
            view.setDescriptionVisibility(true)
            // Each name is formatted on its own and joined with ", ". The joined text then becomes
            // the single argument of the outer description format, so names A and B give
            // namefmt(A) + ", " + namefmt(B).
            val description: String = colleagues.joinToString(", ") {
                resources.getString(R.string.sharebook_import_from_mybook_with_colleague_description_name).format(it)
            }.run {
                resources.getString(R.string.sharebook_import_from_mybook_with_colleague_description).format(this)
            }
            view.setDescription(description)

            // The button format takes the number of colleagues, for example 2 when there are two
            // names.
            val completeTitle = resources.getString(R.string.sharebook_import_from_mybook_with_colleague_button).format(colleagues.size)
            view.setCompleteTitle(completeTitle)
        }
    }

    fun exportToSharebook(stackIds: List<Long>, includeMemoToCard: Boolean) {
        view.offView()

        val processorListener = ImportStackProcessorListener(view)
        val processor = StackExportProgress(repo, view, processorListener)
        // teamId and groupId are not declared in this class and are read from the base presenter.
        val processorRequest = SharebookRequest(teamId, groupId, stackIds, includeMemoToCard)
        processor.startProcessing(StackExportProgress.ExportArgument(processorRequest))
    }

    /**
     * Holds only the view and maps each StackExportProgress outcome to a view method, passing
     * processedEntityCount through as the stack count.
     */
    class ImportStackProcessorListener(private val view: ImportStackView) : StackExportProgress.ExportListener {

        override fun onProcessingOnceCompleted(result: ProgressResult) {
            view.onCompletedImportStackOnce(result.processedEntityCount)
        }

        override fun onProcessingByChunkCompleted(result: ProgressResult) {
            view.onCompletedImportStackByChunk(result.processedEntityCount)
        }

        override fun onTeambookPolicyExceptionThrown(e: TeambookException) {
            view.onFailedImportStack(e)
        }
    }

    interface ImportStackView : StackSearchPresenter.StackSearchView, DialogHost {
        fun setEvent()
        fun setDescriptionVisibility(show: Boolean)
        fun setSelectToolbarSortEnable(enable: Boolean)
        fun setCompleteEnable(enable: Boolean)
        fun setDescription(value: String)
        fun setCompleteTitle(value: String)

        fun onCompletedImportStackOnce(processedStackCount: Int)
        fun onCompletedImportStackByChunk(processedStackCount: Int)
        fun onFailedImportStack(e: TeambookException)
    }
}
