/*
 * Shows a paged, optionally searched list of a gathering's members, loads the gathering itself,
 * and exports all members to the user's book. fetchPage builds each page request from gatheringId
 * and searchModel, so the caller sets both before pages are requested. Gathering loads go into the
 * inherited rx1 subscriptions, while the export use case takes the RxJava 3 disposables, which
 * onDestroyView clears. Exporting is two-step: the button only opens a confirm dialog, and the
 * dialog's positive callback runs the export.
 */
package kr.co.lantadex.ui.gathering.member

import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.entity.gathering.Gathering
import kr.co.lantadex.data.entity.gathering.GatheringMember
import kr.co.lantadex.data.entity.model.SearchModel
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.data.helper.gathering.GatheringRepository
import kr.co.lantadex.data.retrofit.PagedResponse
import kr.co.lantadex.domain.usecase.gathering.ExportGatheringUseCase
import kr.co.lantadex.ui.base.presenter.ListPresenter
import kr.co.lantadex.util.validation.NetworkUtils
import rx.Observable
import rx.subscriptions.CompositeSubscription

class GatheringMemberPresenter(
    subscription: CompositeSubscription,
    val view: GatheringMemberView,
    private val gatheringHelper: GatheringRepository,
    private val gatheringMemberHelper: GatheringHelper,
    private val exportMemberToMyBookUseCase: ExportGatheringUseCase,
    private val logger: Logger,
) : ListPresenter<GatheringMember>(subscription, view) {

    interface GatheringMemberView : ListPresenter.ListView<GatheringMember> {
        fun onGatheringLoaded(gathering: Gathering)
        fun showExportAllMembersToMyBookConfirmDialog()
    }

    /**
     * Stays 0 until assigned; fetchPage, refreshGathering and the export all read it, but
     * getGathering uses its own argument and does not store it.
     */
    var gatheringId = 0L
    /**
     * Null disables filtering.
     */
    var searchModel: SearchModel? = null

    /**
     * Holds only the export use case's work; clearing it leaves the container usable for a later
     * export.
     */
    private val disposables = CompositeDisposable()

    override fun fetchAll(): Observable<List<GatheringMember>>? {
        return null
    }

    override fun fetchPage(startId: Int): Observable<PagedResponse<GatheringMember>> {
        // Text is sent only when search mode is on and the text is non-empty; search mode with
        // empty text, or a null model, yields "".
        val searchText = if (searchModel?.isSearchMode == true && searchModel?.isEmptySearchText == false) {
            searchModel?.searchText ?: ""
        } else {
            ""
        }

        // startId is passed as the page number, with a fixed page size of 15.
        return gatheringMemberHelper.list(gatheringId, searchText, page = startId, per = 15)
    }

    fun onDestroyView() {
        disposables.clear()
    }

    fun getGathering(gatheringId: Long) {
        // Offline, the view is restored and a toast shown, and no request is made.
        if (!NetworkUtils.isOnline()) {
            view.onView()
            view.showToast(R.string.alert_offline_mode)
            return
        }

        subscriptions.add(
            gatheringHelper.get(gatheringId)
                .subscribe(this::handleGatheringLoaded, this::handleGatheringError)
        )
    }

    private fun handleGatheringLoaded(gathering: Gathering?) {
        view.onGatheringLoaded(gathering!!)
    }

    private fun handleGatheringError(error: Throwable) {
        // Reports the error through the base fail, then tells the view to finish.
        fail(error)
        view.onFinish()
    }

    private fun onGatheringRefreshed(gathering: Gathering?) {

    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun refreshGathering() {
        // Reloads with the stored gatheringId; the success handler updates nothing and errors are
        // only printed.
        subscriptions.add(
            gatheringHelper.get(gatheringId).subscribe(this::onGatheringRefreshed, this::printError)
        )
    }

    fun onClickBtnExportToMyBook() {
        view.showExportAllMembersToMyBookConfirmDialog()
    }

    fun onClickPositiveFromExportAllMembersToMyBookConfirmDialog() {
        logger.log("all", "copyToMybookClick")
        // The view is switched off before the asynchronous export, and both callbacks switch it
        // back on.
        view.offView()

        exportMemberToMyBookUseCase(
            ExportGatheringUseCase.Input(disposables, gatheringId),
            ExportGatheringUseCase.Output(
                {
                    view.onView()
                    view.showToast(R.string.gathering_members_export_all_to_my_book_completed)
                },
                { error ->
                    view.onView()
                    error.printStackTrace()
                    fail(error)
                }
            )
        )
    }
}
