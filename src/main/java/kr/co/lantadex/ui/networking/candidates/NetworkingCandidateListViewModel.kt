/*
 * Holds the candidate list screen's state as LiveData. It loads candidate stacks into a list
 * headed by one Empty row, sends invitations either for one row or for every uninvited row, and
 * logs exposure and clicks. After an invitation succeeds, the affected rows are rebuilt from
 * StackService.read, and the request-all flag is recomputed from the rows. Pending work is tracked
 * in two Rx containers, and both are cleared when the ViewModel is cleared.
 */
package kr.co.lantadex.ui.networking.candidates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.live.InvitationType
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.domain.usecase.stack.FindCandidateStacks
import kr.co.lantadex.domain.usecase.stack.InviteStacks
import kr.co.lantadex.util.resource.ResourceProvider
import rx.subscriptions.CompositeSubscription

class NetworkingCandidateListViewModel(
    private val resources: ResourceProvider,
    private val getLiveCandidateStacksUseCase: FindCandidateStacks,
    private val inviteStacksUseCase: InviteStacks,
) : ViewModel() {

    /**
     * The invite use case takes this RxJava 1 container while the find use case takes the RxJava 3
     * one below, so both are kept and both are cleared in onCleared.
     */
    private val subscription = CompositeSubscription()
    private val disposable = CompositeDisposable()

    private val logger = PayloadLogger("cardRequestList")

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    private val _count = MutableLiveData<Int>()
    val count: LiveData<Int>
        get() = _count

    /**
     * Stays true until an invite result leaves no Loaded row with a null inviteEmailSentAt.
     */
    private val _isRequestAllEnabled = MutableLiveData(true)
    val isRequestAllEnabled: LiveData<Boolean>
        get() = _isRequestAllEnabled

    private val _message = MutableLiveData<String>()
    val message: LiveData<String>
        get() = _message

    private val _errorMessage = MutableLiveData<Throwable>()
    val errorMessage: LiveData<Throwable>
        get() = _errorMessage

    private val _uiModels = MutableLiveData<List<CandidateState>>()
    val uiModels: LiveData<List<CandidateState>>
        get() = _uiModels

    /**
     * Candidates load as soon as the ViewModel is created, so observers see the Empty header row
     * right away.
     */
    init {
        loadCandidates()
    }

    override fun onCleared() {
        super.onCleared()
        subscription.clear()
        disposable.clear()
    }

    fun setRefreshing(flag: Boolean) {
        _isRefreshing.value = flag
    }

    fun loadCandidates() {
        _isLoading.value = true
        // The list restarts as a single Empty row, which the adapter shows as the header, and
        // results are appended after it; 3 stacks give [Empty, Loaded, Loaded, Loaded] and a count
        // of 3.
        _uiModels.value = listOf(CandidateState.Empty)

        getLiveCandidateStacksUseCase(
            FindCandidateStacks.Input(disposable),
            FindCandidateStacks.Output(
                { result ->
                    _isLoading.value = false
                    _count.value = result.size
                    val uiModels = _uiModels.value?.toMutableList() ?: return@Output
                    uiModels.addAll(result.map { CandidateState.Loaded(it) })
                    _uiModels.value = uiModels
                },
                {
                    // This callback sets the count to 0 and leaves the list holding only the
                    // header row.
                    _isLoading.value = false
                    _count.value = 0
                },
                { error ->
                    _isLoading.value = false
                    _errorMessage.value = error
                },
            ),
        )
    }

    fun invite(stackId: Long) {
        _isLoading.value = true
        inviteStacksUseCase(
            InviteStacks.Input(subscription, listOf(stackId), InvitationType.LIVE_MGMT),
            InviteStacks.Output(
                { _ ->
                    _isLoading.value = false
                    val models = _uiModels.value?.toMutableList() ?: return@Output
                    val index = models.indexOfFirst { model ->
                        model is CandidateState.Loaded && model.stack.id == stackId
                    }
                    // A row that is no longer in the list is ignored, so the list and the
                    // request-all flag stay unchanged.
                    if (index == -1) return@Output

                    // The row is rebuilt from a fresh read of the stack instead of being kept, so
                    // it shows the stack as it reads after the invite.
                    val stack = StackService.read(stackId)
                    models[index] = CandidateState.Loaded(stack)
                    _uiModels.value = models

                    _isRequestAllEnabled.value = models.any {
                        it is CandidateState.Loaded && it.stack.inviteEmailSentAt == null
                    }
                },
                { _, _ -> },
                { error ->
                    _isLoading.value = false
                    _errorMessage.value = error
                },
            ),
        )
    }

    /**
     * Only Loaded rows whose inviteEmailSentAt is null are targeted; if there are none, it returns
     * before the loading flag is set.
     */
    fun inviteAll() {
        val models = _uiModels.value?.toMutableList() ?: return

        val stackIds = models
            .filterIsInstance<CandidateState.Loaded>()
            .filter { it.stack.inviteEmailSentAt == null }
            .map { it.stack.id }

        if (stackIds.isEmpty()) return

        _isLoading.value = true
        // A set of the requested ids lets the success callback pick out which rows to rebuild.
        val sentIds = stackIds.toSet()

        inviteStacksUseCase(
            InviteStacks.Input(subscription, stackIds, InvitationType.LIVE_MGMT),
            InviteStacks.Output(
                { stackIds ->
                    _count.value = 0
                    _isLoading.value = false
                    // The number in the message is the size of the list passed to this callback,
                    // which shadows the outer stackIds.
                    _message.value = resources
                        .getString(R.string.networking_candidate_list_request_all_completed)
                        .format(stackIds.size)
                    // If the list is null at this point, the rows and the request-all flag are
                    // left as they were.
                    _uiModels.value?.let { current ->
                        val updated = current.map { model ->
                            if (model is CandidateState.Loaded && model.stack.id in sentIds) {
                                CandidateState.Loaded(StackService.read(model.stack.id))
                            } else {
                                model
                            }
                        }
                        _uiModels.value = updated
                        _isRequestAllEnabled.value = updated.any {
                            it is CandidateState.Loaded && it.stack.inviteEmailSentAt == null
                        }
                    }
                },
                { _, _ -> },
                { error ->
                    _isLoading.value = false
                    _errorMessage.value = error
                },
            ),
        )
    }

    /**
     * Logger group: cardRequestList
     */
    fun sendExposureLogger() = logger.log(
        action = "exposure",
    )

    fun sendClickRequestLogger() = logger.log(
        action = "click",
        label = "request",
    )

    /**
     * sent_count is the number of rows that request-all would target, counted before the request
     * is made; for example, 5 loaded rows with 2 already invited log 3.
     */
    fun sendClickRequestAllLogger() {
        val models = _uiModels.value?.toMutableList() ?: return

        val sentCount = models
            .filter { model -> model is CandidateState.Loaded && model.stack.inviteEmailSentAt == null }
            .size

        logger.log(
            action = "click",
            label = "requestAll",
            payload = LogPayloadBuilder()
                .add("sent_count", sentCount)
                .build()
        )
    }
}
