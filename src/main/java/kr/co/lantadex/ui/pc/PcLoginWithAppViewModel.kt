/*
 * Tracks the two halves of a verification code typed on the PC login screen, derives focus and
 * button enablement from them, and sends the joined code through PcLoginUseCase. The two input
 * fields feed a mapped focus flag and a mediator that enables login only when each half has four
 * characters. onLoginClick turns each of the use case's three callbacks into an analytics event
 * and a new pcLoginWithAppState. The CompositeDisposable is passed to the use case and cleared in
 * onCleared.
 */
package kr.co.lantadex.ui.pc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.lantadex.domain.exception.ResultStatusException
import com.lantadex.domain.pclogin.PcLoginUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.helper.logging.AnalyticsLogger

class PcLoginWithAppViewModel(
    private val requestPcLoginCodeUseCase: PcLoginUseCase,
): ViewModel() {

    /**
     * LiveData
     */
    // 첫번째 인증번호 input value
    val firstVerificationCode = MutableLiveData<String>()
    // 마지막 인증번호 input value
    val lastVerificationCode = MutableLiveData<String>()
    // 마지막 input focus
    val lastVerificationCodeInputFieldFocus: LiveData<Boolean> =
        firstVerificationCode.map {
            // True only at exactly four characters, so "123" and "12345" both give false; it
            // re-evaluates on every change to the first field.
            it.length == VERIFICATION_CODE_LENGTH
        }
    // 로그인 버튼 enable, 첫 번째, 마지막 인증번호 section의 value
    private val _loginEnabled = MediatorLiveData<Boolean>().apply {
        // Both sources recompute from both current values because a change in either field can
        // flip the result; orEmpty makes a field that was never set count as length 0. Until
        // either field emits, this mediator holds no value.
        addSource(firstVerificationCode) {
            value = isVerificationCodeEnter(firstVerificationCode.value.orEmpty(), lastVerificationCode.value.orEmpty())
        }
        addSource(lastVerificationCode) {
            value = isVerificationCodeEnter(firstVerificationCode.value.orEmpty(), lastVerificationCode.value.orEmpty())
        }
    }
    val loginEnable: LiveData<Boolean> = _loginEnabled
    /**
     * pclogin state
     */
    private val _pcLoginWithAppState = MutableLiveData<PcLoginWithAppState>(PcLoginWithAppState.Idle)
    val pcLoginWithAppState: LiveData<PcLoginWithAppState> = _pcLoginWithAppState

    /**
     * RxJava
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Runs once per ViewModel instance and logs that the screen was entered.
        sendClientLogger("loginWithApp", "entry", "certification")
    }

    fun onLoginClick(firstVerificationCode: String, lastVerificationCode: String) {
        // Halves are joined as given, so "12" and "34" become "1234"; lengths are not checked
        // here, only through loginEnable.
        val pcLoginCode = "$firstVerificationCode$lastVerificationCode"
        requestPcLoginCodeUseCase.invoke(
            input = PcLoginUseCase.Input(
                disposable = compositeDisposable,
                code = pcLoginCode,
            ),
            output = PcLoginUseCase.Output(
                onSuccess = {
                    sendClientLogger(
                        "loginWithApp",
                        "complete",
                        null,
                    )
                    _pcLoginWithAppState.value = PcLoginWithAppState.Success
                },
                onFailure = {
                    sendClientLogger(
                        "loginWithApp",
                        "fail",
                        null,
                    )
                    _pcLoginWithAppState.value = PcLoginWithAppState.Failure
                },
                onError = { th ->
                    sendClientLogger(
                        "loginWithApp",
                        "fail",
                        null,
                    )
                    if (th is ResultStatusException) {
                        // A ResultStatusException keeps its status for the UI, and any other
                        // throwable becomes UnknownError; both paths log the same "fail" step as
                        // onFailure.
                        _pcLoginWithAppState.value = PcLoginWithAppState.Error(th.resultStatus)
                    } else {
                        _pcLoginWithAppState.value = PcLoginWithAppState.UnknownError(th)
                    }
                }
            )
        )
    }

    /**
     * Only character counts are checked, so any four characters in each half pass.
     */
    private fun isVerificationCodeEnter(firstVerificationCode: String, lastVerificationCode: String): Boolean =
        firstVerificationCode.length == VERIFICATION_CODE_LENGTH && lastVerificationCode.length == VERIFICATION_CODE_LENGTH

    private fun sendClientLogger(event: String, step: String, category: String?) {
        AnalyticsLogger.log(LoggerData(event, step, category))
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes whatever was added to the shared container and leaves the container
        // reusable.
        compositeDisposable.clear()
    }

    companion object {
        private const val VERIFICATION_CODE_LENGTH = 4
    }

}
