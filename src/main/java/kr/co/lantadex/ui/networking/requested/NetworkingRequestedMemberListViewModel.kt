/*
 * Backs a list of incoming connection requests. It loads a request count and pages of profiles
 * through injected use cases and publishes the results as LiveData for the screen to observe. The
 * list begins with a LoadingItem, which the adapter draws as a header, followed by profile rows
 * and, while another page is available, a trailing EmptyItem footer. Paging state lives in
 * startCursor, which each page response replaces, and a cursor of "0" restarts the list from the
 * placeholder. Accepting or blocking one member rewrites that row's state in place and recomputes
 * whether the connect-all button stays enabled.
 */
package kr.co.lantadex.ui.networking.requested

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.data.entity.profile.copy
import kr.co.lantadex.domain.usecase.live.LiveBlockSource
import kr.co.lantadex.domain.usecase.live.LiveConnectAllSource
import kr.co.lantadex.domain.usecase.live.LiveConnectSource
import kr.co.lantadex.domain.usecase.live.ProfileListUseCase
import kr.co.lantadex.domain.usecase.live.RequestCountUseCase
import rx.subscriptions.CompositeSubscription

class NetworkingRequestedMemberListViewModel(
    private val getLiveRequestCountUseCase: RequestCountUseCase,
    private val getLiveRequestsUseCase: ProfileListUseCase,
    private val connectLiveRequestUseCase: LiveConnectSource,
    private val blockLiveRequestUseCase: LiveBlockSource,
    private val connectAllRequestsUseCase: LiveConnectAllSource
) : ViewModel() {

    /**
     * Handed to every use case call in this class; onCleared clears it, which unsubscribes
     * whatever has been added to it.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Cursor for the next page. It starts at "0" and is replaced by nextCursor after each page. It
     * is null once a response reports no further page, which is also when no footer is appended.
     */
    private var startCursor: String? = "0"

    private val _count = MutableLiveData<Int>()
    private val _uiModels = MutableLiveData<List<RequestedMemberItem>>()
    private val _isRefreshing = MutableLiveData<Boolean>()
    private val _isLoading = MutableLiveData<Boolean>(false)
    /**
     * Starts enabled and changes only after a single connect or block succeeds.
     */
    private val _isConnectAllButtonEnabled = MutableLiveData<Boolean>(true)
    private val _message = MutableLiveData<String>()
    private val _errorMessage = MutableLiveData<Throwable>()

    val count: LiveData<Int>
        get() = _count

    val uiModels: LiveData<List<RequestedMemberItem>>
        get() = _uiModels

    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val isConnectAllButtonEnabled: LiveData<Boolean>
        get() = _isConnectAllButtonEnabled

    val message: LiveData<String>
        get() = _message

    val errorMessage: LiveData<Throwable>
        get() = _errorMessage

    init {
        // The header placeholder shows before the first page arrives; getLiveRequests("0") sets
        // the same list again.
        _uiModels.value = listOf(RequestedMemberItem.LoadingItem)

        getLiveRequestCount()
        getLiveRequests("0")
    }

    override fun onCleared() {
        super.onCleared()
        compositeSubscription.clear()
    }

    fun refresh() {
        // Clears the pull-to-refresh indicator at once rather than after the reload; progress for
        // the reload shows through isLoading instead, because the "0" cursor raises it.
        _isRefreshing.value = false
        getLiveRequestCount()
        getLiveRequests("0")
    }

    fun loadMore() {
        // Continues from the cursor stored by the last page response, so calls made before that
        // response returns reuse the same cursor.
        getLiveRequests(startCursor)
    }

    /**
     * On success this shows the returned message and sets the count to zero. The rows and the
     * connect-all flag are not touched here, and errors go to errorMessage.
     */
    fun acceptAllRequestedMembers() {
        connectAllRequestsUseCase.invoke(
            LiveConnectAllSource.LiveConnectAllInput(
                compositeSubscription
            ),
            LiveConnectAllSource.LiveConnectAllOutput(
                onSuccess = { message ->
                    _message.value = message

                    _count.value = 0
                },
                onError = { throwable ->
                    _errorMessage.value = throwable
                }
            )
        )
    }

    /**
     * Marks the member as accepted after the call succeeds. The row is found by id and rebuilt
     * from the passed profile with state "STATE_ACCEPT". If the list no longer holds that row, for
     * example after a refresh replaced it, nothing changes.
     */
    fun connect(profile: Profile) {
        connectLiveRequestUseCase.invoke(
            LiveConnectSource.LiveConnectInput(
                compositeSubscription,
                profile.id
            ),
            LiveConnectSource.LiveConnectOutput(
                onSuccess = {
                    _uiModels.value?.toMutableList()?.let { uiModels ->
                        val index = uiModels.indexOfFirst {
                            it is RequestedMemberItem.ProfileItem &&
                                    it.profile.id == profile.id
                        }
                        if (index < 0) return@let

                        uiModels[index] = RequestedMemberItem.ProfileItem(profile.copy(state = "STATE_ACCEPT"))
                        // Publishes a new list rather than mutating the one already held, so
                        // observers receive a distinct instance.
                        _uiModels.value = uiModels.toList()

                        val isAllProfileListItemAccepted = !uiModels.any {
                            it is RequestedMemberItem.ProfileItem &&
                                    it.profile.state == "STATE_DEFAULT"
                        }
                        // The button stays enabled while any profile row is still "STATE_DEFAULT".
                        // With three rows of which one is still default it is true; once that one
                        // is accepted it becomes false.
                        _isConnectAllButtonEnabled.value = !isAllProfileListItemAccepted
                    }
                },
                onError = { throwable ->
                    _errorMessage.value = throwable
                }
            )
        )
    }

    /**
     * Same flow as connect, but the row is stamped "STATE_DELETE". The row stays in the list, and
     * a blocked row also no longer counts as pending for the connect-all button.
     */
    fun block(profile: Profile) {
        blockLiveRequestUseCase.invoke(
            LiveBlockSource.LiveBlockInput(
                compositeSubscription,
                profile.id
            ),
            LiveBlockSource.LiveBlockOutput(
                onSuccess = {
                    _uiModels.value?.toMutableList()?.let { uiModels ->
                        val index = uiModels.indexOfFirst {
                            it is RequestedMemberItem.ProfileItem &&
                                    it.profile.id == profile.id
                        }
                        if (index < 0) return@let

                        uiModels[index] = RequestedMemberItem.ProfileItem(profile.copy(state = "STATE_DELETE"))
                        _uiModels.value = uiModels.toList()

                        val isAllProfileListItemAccepted = !uiModels.any {
                            it is RequestedMemberItem.ProfileItem &&
                                    it.profile.state == "STATE_DEFAULT"
                        }
                        _isConnectAllButtonEnabled.value = !isAllProfileListItemAccepted
                    }
                },
                onError = { throwable ->
                    _errorMessage.value = throwable
                }
            )
        )
    }

    /**
     * A failed count request shows 0 instead of reporting an error.
     */
    private fun getLiveRequestCount() {
        getLiveRequestCountUseCase.invoke(
            RequestCountUseCase.RequestCountInput(compositeSubscription),
            RequestCountUseCase.RequestCountOutput(
                onSuccess = { requestCount -> _count.value = requestCount },
                onError = { _count.value = 0 }
            )
        )
    }

    /**
     * A cursor of "0" means a fresh first page: the list is reset to the header placeholder and
     * isLoading is raised. A success clears isLoading only for that first page, while a failure
     * clears it for any cursor.
     */
    private fun getLiveRequests(cursor: String?) {
        if (cursor == "0") {
            _isLoading.value = true
            _uiModels.value = listOf(RequestedMemberItem.LoadingItem)
        }

        // Suppose cursor "0" returns two profiles plus a next cursor. The list becomes
        // [LoadingItem, ProfileItem, ProfileItem, EmptyItem]. The next page removes that
        // EmptyItem, appends its rows, and adds a footer only if it too has a next cursor.
        getLiveRequestsUseCase.invoke(
            ProfileListUseCase.ProfileListInput(
                compositeSubscription,
                cursor,
                RequestedEmptyHolder.EMPTY,
                20
            ),
            ProfileListUseCase.ProfileListOutput(
                onSuccess = { profileList, _, nextCursor ->
                    if (cursor == "0") {
                        _isLoading.value = false
                    }

                    startCursor = nextCursor
                    // Drop the old footer, append the page and add a footer again while more pages remain
                    val uiModelList = _uiModels.value?.toMutableList() ?: mutableListOf()
                    uiModelList.removeAll { it is RequestedMemberItem.EmptyItem }
                    uiModelList.addAll(profileList.map { RequestedMemberItem.ProfileItem(it) })
                    if (nextCursor != null) uiModelList.add(RequestedMemberItem.EmptyItem)
                    _uiModels.value = uiModelList
                },
                onFailure = { throwable ->
                    _isLoading.value = false
                    _errorMessage.value = throwable
                }
            )
        )
    }
}
