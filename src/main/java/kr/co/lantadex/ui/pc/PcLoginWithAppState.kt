/*
 * States the PC login screen can be in: Idle at start, then Success, Failure, a known ResultStatus
 * error, or an unexpected throwable.
 */
package kr.co.lantadex.ui.pc

import com.lantadex.domain.exception.ResultStatus

/**
 * PC 로그인 with 앱 상태
 */
sealed class PcLoginWithAppState {

    object Idle: PcLoginWithAppState()
    object Success: PcLoginWithAppState()
    object Failure: PcLoginWithAppState()
    data class Error(val resultStatus: ResultStatus): PcLoginWithAppState()
    data class UnknownError(val throwable: Throwable): PcLoginWithAppState()

}
