/*
 * Screen state for poll creation: the ordered form rows, whether the period picker is visible, and
 * the attach result.
 */
package kr.co.lantadex.ui.community.poll

import kr.co.lantadex.ui.community.poll.adapter.PollListModel

data class CreatePollUiState(
    val pollItems: List<PollListModel> = emptyList(),
    val showSelectPeriodView: Boolean = false,
    val pollAttachState: PollAttachState = PollAttachState.Idle,
)
