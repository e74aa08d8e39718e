/*
 * Keeps the paged renewal list as UI models, along with the total count, a loading flag and the
 * last error, all exposed as LiveData. Creating the view model loads page 1 and logs exposure.
 * loadMore then asks for the next page until page equals totalPages. viewLogs and updateRenewal
 * edit the current list rather than reloading it: the first stamps a viewed time on an owner's
 * row, and the second drops a stack's rows once its cached copy is no longer live. Every request
 * shares one CompositeDisposable, which is cleared in onCleared.
 */
package kr.co.lantadex.ui.mybook.renewal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.domain.usecase.renewal.GetRenewalPageUseCase
import kr.co.lantadex.domain.usecase.renewal.ViewLogsUseCase

class RenewalListViewModel(
    private val getRenewalsUseCase: GetRenewalPageUseCase,
    private val viewLogsRenewalUseCase: ViewLogsUseCase
) : ViewModel() {
    /**
     * Each use case call receives this container, so all their subscriptions are disposed together
     * when onCleared clears it.
     */
    private val disposable = CompositeDisposable()

    /**
     * page holds the last requested page and is set when a request starts, and stepped back if it fails.
     * totalPages holds the page count from the latest response.
     */
    private var page = 1
    private var totalPages = 1

    private val _count: MutableLiveData<Int> = MutableLiveData(0)
    val count: LiveData<Int> = _count

    private val _uiModels: MutableLiveData<List<RenewalsUIModel>> = MutableLiveData(listOf())
    val uiModels: LiveData<List<RenewalsUIModel>> = _uiModels

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _errorMessage = MutableLiveData<Throwable>()
    val errorMessage: LiveData<Throwable> = _errorMessage

    private val logger: Logger = PayloadLogger("cdRenewals")

    init {
        loadRenewals(1)
        logger.log("exposure")
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    fun sendClickLog() {
        logger.log("click")
    }

    /**
     * On success, only the first row whose stack user id equals ownerId gets viewedAt set to now.
     * The list is set as a new copy so that observers see a change.
     */
    fun viewLogs(ownerId: Long) {
        _isLoading.value = true

        viewLogsRenewalUseCase.invoke(
            input = ViewLogsUseCase.ViewLogsInput(disposable = disposable, ownerId = ownerId),
            output = ViewLogsUseCase.ViewLogsOutput(
                onSuccess = {
                    _isLoading.value = false

                    val renewals = _uiModels.value?.toMutableList() ?: return@ViewLogsOutput

                    val renewalItem = renewals.firstOrNull { it is RenewalsUIModel.RenewalItem && it.renewal.stack.userId == ownerId } as? RenewalsUIModel.RenewalItem
                        ?: return@ViewLogsOutput

                    val index =
                        renewals.indexOfFirst { it is RenewalsUIModel.RenewalItem && it.renewal.stack.userId == ownerId }

                    renewals[index] =
                        RenewalsUIModel.RenewalItem(
                            renewal = renewalItem.renewal.copy(
                                viewedAt = Date()
                            )
                        )

                    _uiModels.value = renewals
                },
                onFailure = {
                    _isLoading.value = false
                    _errorMessage.value = it
                }
            )
        )
    }

    /**
     * Example: after page 2 of 3 has loaded, this requests page 3, and once page equals totalPages
     * it does nothing. page itself is advanced inside loadRenewals, not here.
     */
    fun loadMore() {
        if (page == totalPages) return

        val page = page + 1

        loadRenewals(page)
    }

    /**
     * Reads the cached stack from StackService. A stack that is still live keeps its row;
     * otherwise every row with that stack id is removed.
     */
    fun updateRenewal(stackId: Long) {
        if (stackId < 0) return

        val cachedStack = StackService.read(stackId)

        if (!cachedStack.isLive) {
            val renewals = _uiModels.value?.toMutableList() ?: return

            renewals.removeAll { it is RenewalsUIModel.RenewalItem && it.renewal.stack.id == stackId }

            _uiModels.value = renewals
        }
    }

    private fun loadRenewals(newPage: Int) {
        // page is set before the request, so a further loadMore moves past this page while it is
        // still loading. onFailure steps it back by one so that the same page is asked for again.
        page = newPage

        // Only the first page toggles isLoading. Later pages rely on the Loading footer row
        // instead.
        if (newPage == 1) {
            _isLoading.value = true

            _uiModels.value?.toMutableList()?.clear()
        }

        // totalPages and count follow each response. Example: with pageCount 3, pages 1 and 2 end
        // with a Loading footer, which the next page removes before appending its items, and page
        // 3 ends without one.
        getRenewalsUseCase.invoke(
            input = GetRenewalPageUseCase.GetRenewalPageInput(
                disposable = disposable,
                page = newPage
            ),
            output = GetRenewalPageUseCase.GetRenewalPageOutput(
                onSuccess = { renewalPage, count, pageCount ->
                    _count.value = count
                    totalPages = pageCount

                    if (newPage == 1)
                        _isLoading.value = false

                    val renewals = _uiModels.value?.toMutableList() ?: return@GetRenewalPageOutput
                    renewals.removeAll { it is RenewalsUIModel.Loading }
                    renewals.addAll(renewalPage.map { RenewalsUIModel.RenewalItem(it) })

                    // loading footer while more pages remain
                    if (newPage < pageCount) renewals.add(RenewalsUIModel.Loading)

                    _uiModels.value = renewals
                },
                onFailure = {
                    page = newPage - 1
                    _isLoading.value = false
                    _errorMessage.value = it
                }
            )
        )
    }
}
