/*
 * Either a loaded Stack shown as a candidate row, or no candidate.
 */
package kr.co.lantadex.ui.networking.candidates

import kr.co.lantadex.data.entity.stack.Stack

sealed class CandidateState {
    class Loaded(val stack: Stack) : CandidateState()
    object Empty : CandidateState()
}
