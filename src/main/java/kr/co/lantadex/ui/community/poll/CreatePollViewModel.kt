/*
 * Holds the poll form as one ordered row list and turns it into a PollData result. The init block
 * builds that list from an optional saved argument, with a header row first, the choice rows next
 * and a tail row last. Later methods rely on that order by casting first() and last(). The tail's
 * listeners call onClickAddPoll and onClickPollPeriod, and each added row's delete callback calls
 * onClickItemDelete. Every change copies the current CreatePollUiState and publishes it through
 * the LiveData.
 */
package kr.co.lantadex.ui.community.poll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.PollData
import kr.co.lantadex.ui.community.poll.adapter.PollListModel

class CreatePollViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val _uiState = MutableLiveData<CreatePollUiState>()
    val uiState: LiveData<CreatePollUiState>
        get() = _uiState

    init {
        // A missing argument yields an empty post title and a new, blank poll. A present
        // updatePollData pre-fills the header, the choices and the tail.
        val argument = savedStateHandle.get<CreatePollActivity.Argument>("KEY_POLL_ARGUMENT")
        val postTitle = argument?.postTitle.orEmpty()
        val headerModel = getHeaderModel(postTitle, argument?.updatePollData)
        val tailModel = getTailModel(argument?.updatePollData)
        val pollItemModels = getItemModels(argument?.updatePollData).toMutableList().apply {
            add(0, headerModel)
        }
        // The apply block appends to the same mutable list, so finalItemList is pollItemModels
        // with the tail row at the end.
        val finalItemList = pollItemModels.apply { add(tailModel) }
        _uiState.value = CreatePollUiState(pollItems = finalItemList)
    }

    fun selectPollPeriodDay(day: Int) {
        uiState.value?.let { state ->
            val newPollList = state.pollItems.toMutableList().apply {
                // Only the tail row holds the period, so only that row is replaced. The same step
                // closes the picker.
                this[lastIndex] = (last() as PollListModel.TailModel).copy(pollPeriodDay = day)
            }
            _uiState.value = state.copy(pollItems = newPollList, showSelectPeriodView = false)
        }
    }

    fun dismissSelectPeriodView() {
        uiState.value?.let { _uiState.value = it.copy(showSelectPeriodView = false) }
    }

    fun onClickPollAttach() {
        uiState.value?.let { state ->
            val pollTitle = (state.pollItems.first() as PollListModel.HeaderModel).pollTitle
            if (pollTitle.isBlank()) {
                _uiState.value = state.copy(
                    pollAttachState = PollAttachState.Failure(R.string.create_poll_message_title_empty)
                )
                return
            }

            // Default rows come before added rows here, whatever their order in the list.
            val pollItemList = state.pollItems.filterIsInstance<PollListModel.DefaultItemModel>().map { it.itemText }
            val addedItemList = state.pollItems.filterIsInstance<PollListModel.AddItemModel>().map { it.itemText }
            // Blank texts are dropped before counting. For example, texts "A" and "" leave one
            // entry, which is below the minimum of 2, so the attach fails.
            val filteredItemList = (pollItemList + addedItemList).filter { it.isNotBlank() }
            if (filteredItemList.size < MIN_POLL_ITEM_COUNT) {
                _uiState.value = state.copy(
                    pollAttachState = PollAttachState.Failure(R.string.create_poll_message_item_empty)
                )
                return
            }

            val tailModel = state.pollItems.last() as PollListModel.TailModel
            _uiState.value = state.copy(
                pollAttachState = PollAttachState.Success(
                    PollData(
                        title = pollTitle,
                        choices = filteredItemList,
                        allowChoiceDuplicates = tailModel.allowMultipleSelectionToggleChecked,
                        durationDay = tailModel.pollPeriodDay
                    )
                )
            )
        }
    }

    /**
     * Resets to Idle once the UI has handled a result. Otherwise the same Success or Failure stays
     * the latest LiveData value and is delivered again to observers.
     */
    fun onPollAttachMessageShown() {
        uiState.value?.let { _uiState.value = it.copy(pollAttachState = PollAttachState.Idle) }
    }

    private fun getHeaderModel(postTitle: String, updatePollData: PollData?): PollListModel.HeaderModel {
        val id = POLL_HEADER_MODEL_ID
        val pollTitle = updatePollData?.title.orEmpty()
        return PollListModel.HeaderModel(id, pollTitle, postTitle, false)
    }

    private fun getTailModel(updatePollData: PollData?): PollListModel.TailModel {
        val id = POLL_TAIL_MODEL_ID
        // A new poll always shows the add button. An edited poll shows it only while it has fewer
        // than 10 choices.
        val showAddPollButton = updatePollData?.let { it.choices.size < MAX_POLL_ITEM_COUNT } ?: true
        val pollPeriodDay = updatePollData?.durationDay ?: 3
        val allowMultipleSelectionToggle = updatePollData?.allowChoiceDuplicates ?: false
        return PollListModel.TailModel(
            id,
            showAddPollButton,
            pollPeriodDay,
            allowMultipleSelectionToggle,
            addPollButtonClickListener = { onClickAddPoll() },
            pollPeriodClickListener = { onClickPollPeriod() }
        )
    }

    /**
     * Without update data, the list has two empty default rows with ids -1 and -2. With choices
     * [a, b, c], the ids are -1, -2 and 2, because rows past the second use their index as id and
     * delete by that id.
     */
    private fun getItemModels(updatePollData: PollData?): List<PollListModel> {
        val dataList = updatePollData?.choices ?: return listOf(
            PollListModel.DefaultItemModel(POLL_DEFAULT_ITEM_ID_FIRST),
            PollListModel.DefaultItemModel(POLL_DEFAULT_ITEM_ID_SECOND)
        )
        return dataList.mapIndexed { index, data ->
            when (index) {
                0 -> PollListModel.DefaultItemModel(POLL_DEFAULT_ITEM_ID_FIRST, data)
                1 -> PollListModel.DefaultItemModel(POLL_DEFAULT_ITEM_ID_SECOND, data)
                else -> PollListModel.AddItemModel(index, data) { onClickItemDelete(index) }
            }
        }
    }

    private fun onClickAddPoll() {
        val pollItemList = uiState.value?.pollItems?.toMutableList() ?: mutableListOf()
        // Starts from the largest existing id, so the first added row in a new poll gets 0,
        // because the fixed ids max out at -1. After choices with ids up to 4, the next row gets
        // 5.
        val newItemId = pollItemList.maxOfOrNull { item -> item.id }?.plus(1) ?: 0
        val addPollItem = PollListModel.AddItemModel(newItemId) { onClickItemDelete(newItemId) }
        // The new row is inserted just before the tail, so the tail stays last.
        val lastIndex = pollItemList.indexOfFirst { item -> item is PollListModel.TailModel }
        pollItemList.add(lastIndex, addPollItem)

        val addPollItemCount = pollItemList.count { item ->
            item is PollListModel.DefaultItemModel || item is PollListModel.AddItemModel
        }
        // The button hides once the choice rows reach 10. For example, adding the 10th row gives a
        // count of 10, which is not below 10.
        pollItemList[pollItemList.lastIndex] = (pollItemList.last() as PollListModel.TailModel).copy(
            addPollButtonShown = addPollItemCount < MAX_POLL_ITEM_COUNT
        )
        uiState.value?.let { _uiState.value = it.copy(pollItems = pollItemList) }
    }

    /**
     * The value passed in is matched against row ids, not list positions.
     */
    private fun onClickItemDelete(index: Int) {
        val pollItemList = uiState.value?.pollItems?.toMutableList() ?: mutableListOf()
        // Removing a row always leaves fewer than the maximum, so the add button is shown again.
        pollItemList[pollItemList.lastIndex] = (pollItemList.last() as PollListModel.TailModel)
            .copy(addPollButtonShown = true)
        uiState.value?.let { state ->
            _uiState.value = state.copy(pollItems = pollItemList.filter { item -> item.id != index })
        }
    }

    private fun onClickPollPeriod() {
        uiState.value?.let { _uiState.value = it.copy(showSelectPeriodView = true) }
    }

    companion object {
        /**
         * The fixed rows use negative ids, so they never collide with added-row ids, which start
         * at 0 or at a choice index of 2 or more.
         */
        private const val POLL_HEADER_MODEL_ID = -3
        private const val POLL_TAIL_MODEL_ID = -4
        private const val POLL_DEFAULT_ITEM_ID_FIRST = -1
        private const val POLL_DEFAULT_ITEM_ID_SECOND = -2
        private const val MIN_POLL_ITEM_COUNT = 2
        private const val MAX_POLL_ITEM_COUNT = 10
    }
}
