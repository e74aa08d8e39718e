/*
 * Loads the candidates found from contacts page by page, keeps them as a list of rows for the
 * adapter, and sends connect requests for single candidates. findCandidates starts over at page 1
 * and resets the list to the lone Placeholder. loadMore then asks for each next page until
 * totalPages is reached. Every page is appended after the existing rows, and a Footer stays at the
 * end only while more pages remain. Paging state lives in page and totalPages, and every use-case
 * call shares one CompositeSubscription that is cleared in onCleared.
 */
package kr.co.lantadex.ui.networking.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.live.Candidate
import kr.co.lantadex.data.entity.live.copy
import kr.co.lantadex.domain.usecase.live.ContactNotFoundException
import kr.co.lantadex.domain.usecase.live.LiveCandidatesSource
import kr.co.lantadex.domain.usecase.live.LiveConnectSource
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.networking.contact.ContactListItem.CandidateItem
import kr.co.lantadex.ui.networking.contact.ContactListItem.Footer
import kr.co.lantadex.ui.networking.contact.ContactListItem.Placeholder
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

class NetworkingContactMemberListViewModel(
    private val resources: ResourceProvider,
    private val getLiveContactCandidatesUseCase: LiveCandidatesSource,
    private val connectLiveRequestUseCase: LiveConnectSource
) : ViewModel() {

    /**
     * Passed to every use-case call and cleared in onCleared.
     */
    private val subscription = CompositeSubscription()
    /**
     * The page most recently requested. It starts at 1 and is moved back by one when a later page
     * fails.
     */
    private var page = 1
    /**
     * Replaced by each successful response. loadMore stops once page equals it.
     */
    private var totalPages = 1

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int> = _count

    private val _updatedAt = MutableLiveData<String>()
    val updatedAt: LiveData<String> = _updatedAt

    private val _uiModels = MutableLiveData<List<ContactListItem>>()
    val uiModels: LiveData<List<ContactListItem>> = _uiModels

    private val _isRefreshing = MutableLiveData<Boolean>(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _errorMessage = MutableLiveData<Throwable>()
    val errorMessage: LiveData<Throwable> = _errorMessage

    init {
        // The Placeholder header is never removed, so candidate rows start at adapter position 1,
        // which MemberListItemDecoration relies on.
        _uiModels.value = listOf(Placeholder)
    }

    override fun onCleared() {
        super.onCleared()
        subscription.clear()
    }

    fun setRefreshing(isRefreshing: Boolean) {
        _isRefreshing.value = isRefreshing
    }

    fun logSearchFirebaseEvent() {
        AnalyticsTracker.logCustom("findKnowns", "EventCount", "search")
    }

    fun findCandidates() {
        page = 1
        getLiveContactCandidates(page = page)
    }

    fun request(candidate: Candidate) {
        _isLoading.value = true
        // On success, the matching row is replaced by a copy whose state is REQUEST_SENT. Because
        // CandidateDiffCallback treats state as part of a row's identity, the row is redrawn as a
        // new item. If the list is null or no row has this candidate's id, nothing changes.
        connectLiveRequestUseCase.invoke(
            input = LiveConnectSource.LiveConnectInput(
                subscription = subscription,
                userId = candidate.id
            ),
            output = LiveConnectSource.LiveConnectOutput(
                onSuccess = {
                    _isLoading.value = false

                    val uiModels = _uiModels.value?.toMutableList() ?: return@LiveConnectOutput
                    val index = uiModels.indexOfFirst {
                        it is CandidateItem && it.candidate.id == candidate.id
                    }
                    if (index < 0) return@LiveConnectOutput
                    uiModels[index] = CandidateItem(
                        candidate = candidate.copy(state = Candidate.State.REQUEST_SENT)
                    )

                    _uiModels.value = uiModels
                },
                onError = { throwable ->
                    _isLoading.value = false
                    _errorMessage.value = throwable
                }
            )
        )
    }

    fun loadMore() {
        // This also covers a single-page result, where page and totalPages are both 1.
        if (page == totalPages) return
        getLiveContactCandidates(page = page + 1)
    }

    private fun getLiveContactCandidates(page: Int) {
        // Stored before the call so that loadMore and the failure rollback see the page in flight.
        this.page = page
        if (page == 1) {
            _isLoading.value = true
            // A first-page load clears earlier results, so a refresh never appends onto an old
            // list.
            _uiModels.value = listOf(Placeholder)
        }
        // Asks for 50 rows per page. Example: with totalPages 3, page 1 gives [Placeholder, 50
        // candidates, Footer]; page 2 removes the Footer, appends 50 more and adds it back; page 3
        // appends without a Footer. An empty result leaves the list as it was and only shows a
        // toast.
        getLiveContactCandidatesUseCase.invoke(
            input = LiveCandidatesSource.LiveCandidatesInput(
                subscription = subscription,
                page = page,
                per = 50
            ),
            output = LiveCandidatesSource.LiveCandidatesOutput(
                onSuccess = { members, count, totalPages ->
                    if (page == 1) {
                        _isLoading.value = false
                    }

                    this@NetworkingContactMemberListViewModel.totalPages = totalPages

                    _count.value = count

                    if (page == 1) {
                        // The update time is set only on a first-page load, so loading later pages
                        // keeps it.
                        _updatedAt.value = SimpleDateFormat(
                            resources.getString(R.string.networking_contact_member_list_updated_at_format),
                            Locale.getDefault()
                        ).format(Date())
                    }

                    val uiModels = _uiModels.value?.toMutableList() ?: return@LiveCandidatesOutput
                    uiModels.removeAll { it is Footer }
                    uiModels.addAll(members.map { CandidateItem(it) })
                    if (page < totalPages) uiModels.add(Footer)

                    _uiModels.value = uiModels
                },
                onEmpty = {
                    _count.value = 0
                    _isLoading.value = false

                    _message.value =
                        resources.getString(R.string.networking_contact_member_list_empty_toast)
                },
                onFailure = { throwable ->
                    _count.value = 0
                    _isLoading.value = false
                    if (page > 1 && this@NetworkingContactMemberListViewModel.page == page) {
                        // Example: loadMore from page 2 sets page to 3; if page 3 fails, page goes
                        // back to 2 so the next loadMore asks for 3 again. The check is skipped
                        // when a newer call, such as findCandidates, has already changed page.
                        this@NetworkingContactMemberListViewModel.page = page - 1
                    }

                    if (throwable is ContactNotFoundException) {
                        // A missing-contacts failure shows a fixed toast, while any other error
                        // goes out through errorMessage.
                        _message.value =
                            resources.getString(R.string.networking_contact_member_list_contact_not_found_toast)
                    } else {
                        _errorMessage.value = throwable
                    }
                }
            )
        )
    }
}
