/*
 * Registers a new user through the same reactive pipeline shape as sign-in, but with a sign-up
 * strategy built from the certification and two consent settings. The chain runs from messaging
 * token to device parameters, request parameters, API call, response handling, user setup, team
 * sync and a best-effort handshake. Work runs on the IO scheduler, and the server Response is
 * emitted on the UI scheduler.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Device
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.auth.SignUpHelper
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.FirebaseMessagingUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider

import rx.Observable

class SignupInteractorImpl(
    private val repository: AccountRepository,
    private val schedulerProvider: SchedulerProvider
) : SignupInteractor {

    override fun join(input: SignupInteractor.SignupInput) : Observable<Response> {
        // Consent flags become string settings, so true is sent as "true". The helper is created
        // before the chain starts, so every step uses these same settings.
        val helper = repository.getSignupStrategy(input.certification, listOf(
            Setting("marketing_subscription", input.marketingAgreed.toString()),
            Setting("keep_privacy_until_unregistration", input.privacyDurationAgreed.toString())
        ))
        return FirebaseMessagingUtil.getTokenObservable().flatMap(Device::getDeviceParams)
            .map { buildSignupParams(input, helper, it) }
            .flatMap { callSignupApi(helper, input, it) }
            .map { helper.handleResponse(it) }
            .flatMap { initSignupUser(helper, input, it) }
            .flatMap(helper::syncTeam)
            .flatMap(::performHandshake)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun buildSignupParams(
        input: SignupInteractor.SignupInput,
        helper: SignUpHelper,
        deviceParams: HashMap<String, Any>
    ): HashMap<String, Any> {
        // Email input passes email and password with no OAuth, while OAuth input uses its account
        // as the identifier and omits the password.
        return when(input) {
            is SignupInteractor.SignupInput.EmailInput -> helper
                .getApiParams(input.email, input.password, null, deviceParams)
            is SignupInteractor.SignupInput.OauthInput -> helper
                .getApiParams(input.oauth.account, null, input.oauth, deviceParams)
        }
    }

    /*
    * OauthInput일 경우 oauth 정보와 함께 가입 API를 호출한다.
    * otherwise 가입에 필요한 정보와 함께 가입 API를 호출한다.
    * */
    private fun callSignupApi(helper: SignUpHelper, input: SignupInteractor.SignupInput, params: HashMap<String, Any>) =
        helper.callApi(input.oauth, params)

    /**
     * input.oauth is null for email sign-up, so the helper receives null on that path.
     */
    private fun initSignupUser(helper: SignUpHelper, input: SignupInteractor.SignupInput, response: Response) =
        helper.initializeUserInfo(input.oauth, response)

    /**
     * Any handshake error is recorded and swallowed, so the Response from the earlier steps is
     * emitted whether or not the handshake succeeds.
     */
    private fun performHandshake(data: Response) : Observable<Response> = HandshakeHelper.INSTANCE.basicHandshake()
        .map { ignoreHandshake(data, it) }
        .onErrorReturn { fallbackOnError(data, it) }

    private fun fallbackOnError(data: Response, e: Throwable): Response {
        CrashReporter.recordException(e)
        return data
    }

    private fun ignoreHandshake(data: Response, it: Boolean): Response = data
}
