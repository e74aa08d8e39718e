/*
 * Signs a user in as one reactive chain. It gets the messaging token, turns it into device
 * parameters and builds request parameters for the input kind. It then calls the API through the
 * repository's sign-in strategy helper and lets that helper parse the response, set up the user
 * and sync the team. A handshake runs last. Work runs on the IO scheduler and results arrive on
 * the UI scheduler, with one helper instance shared by every step.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Device
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.FirebaseMessagingUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider

import rx.Observable

class SigninInteractorImpl(
    private val repository: AccountRepository,
    private val schedulerProvider: SchedulerProvider
) : SigninInteractor {
    override fun signin(input: SigninInteractor.Input): Observable<User> {
        val helper = repository.getSigninStrategy()
        return FirebaseMessagingUtil.getTokenObservable().flatMap(Device::getDeviceParams)
            .map { buildSigninParams(input, helper, it) }
            .flatMap { callSigninApi(helper, input, it) }
            .map { helper.handleResponse(it) }
            .flatMap { initSigninUser(helper, input, it) }
            .flatMap(helper::syncTeam)
            .flatMap(::performHandshake)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun buildSigninParams(
        input: SigninInteractor.Input,
        helper: SignInHelper,
        deviceParams: HashMap<String, Any>
    ): HashMap<String, Any> {
        // Email input sends email and password with no OAuth object, while OAuth input uses the
        // OAuth account as the identifier and sends no password.
        return when(input) {
            is SigninInteractor.Input.EmailInput -> helper
                .getApiParams(input.email, input.password, null, deviceParams)
            is SigninInteractor.Input.OauthInput -> helper
                .getApiParams(
                    input.oauth.account,
                    null,
                    input.oauth,
                    deviceParams)
        }
    }

    private fun callSigninApi(helper: SignInHelper, input: SigninInteractor.Input, params: HashMap<String, Any>) =
        helper.callApi(input.oauth, params)

    private fun initSigninUser(helper: SignInHelper, input: SigninInteractor.Input, user: User) =
        helper.initializeUserInfo(input.oauth, user)

    /**
     * A handshake failure never fails sign-in: its Boolean result is dropped, any error is
     * recorded, and the user from the earlier steps is emitted either way.
     */
    private fun performHandshake(data: User) : Observable<User> = HandshakeHelper.INSTANCE.basicHandshake()
        .map { ignoreHandshake(data, it) }
        .onErrorReturn { fallbackOnError(data, it) }

    private fun fallbackOnError(data: User, e: Throwable): User {
        CrashReporter.recordException(e)
        return data
    }

    private fun ignoreHandshake(data: User, it: Boolean): User = data
}
