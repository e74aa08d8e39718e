/*
 * Outcome of pressing attach: no result yet, a validated PollData, or a string resource describing
 * the failure.
 */
package kr.co.lantadex.ui.community.poll

import androidx.annotation.StringRes
import kr.co.lantadex.data.entity.community.PollData

sealed class PollAttachState {
    object Idle : PollAttachState()
    data class Success(val pollData: PollData) : PollAttachState()
    data class Failure(@StringRes val message: Int) : PollAttachState()
}
