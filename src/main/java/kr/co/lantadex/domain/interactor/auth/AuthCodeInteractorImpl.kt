/*
 * Confirms an auth code and then runs the whole sign-in sequence as one Rx stream. The
 * Certification returned by the repository selects an UnlockHelper strategy, and that strategy
 * drives every later step. Those steps build request parameters from the push token's device
 * params and the credentials, call the API, handle the response, initialize user info and sync the
 * team. A handshake runs last, and the stream ends with the Response from the team sync. Work is
 * subscribed on the io scheduler and delivered on the ui scheduler.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Device
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.user.auth.UnlockHelper
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.util.FirebaseMessagingUtil
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class AuthCodeInteractorImpl(
        private val repository : AccountRepository,
        private val schedulerProvider : SchedulerProvider
) : AuthCodeInteractor {

    override fun confirmAuthCode(id: Long, code: String, input : AuthCodeInteractor.AuthCodeInput): Observable<Response> {
        // Each step is a map or flatMap, so an error at any point ends the whole stream with
        // onError. Only the handshake step recovers from errors.
        return repository.confirmAuthCode(id, code)
                .map { resolveStrategy(this, it) }
                .flatMap { buildAuthFlow(input, it) }
                .subscribeOn( schedulerProvider.io() )
                .observeOn( schedulerProvider.ui() )
    }

    // region Method

    private fun resolveStrategy(c : AuthCodeInteractorImpl, certification : Certification): UnlockHelper {
        return c.repository.getUnlockStrategy(certification)
    }

    private fun buildAuthFlow( input : AuthCodeInteractor.AuthCodeInput, strategy : UnlockHelper ): Observable<Response> {
        // The token is fetched again for every confirmation, and the device params derived from it
        // feed buildApiParams.
        return FirebaseMessagingUtil.getTokenObservable()
                .flatMap( Device::getDeviceParams )
                .map { buildApiParams( input, strategy, it ) }
                .flatMap { requestApi(strategy, input, it) }
                .map { strategy.handleResponse(it) }
                .flatMap { initializeUser(strategy, input, it) }
                .flatMap { strategy.syncTeam(it) }
                .flatMap { handshakeAndReturn(it) }
    }

    private fun buildApiParams( input : AuthCodeInteractor.AuthCodeInput, strategy : UnlockHelper, deviceParams : HashMap<String, Any> ) : HashMap<String, Any> {
        return when( input ) {
            is AuthCodeInteractor.AuthCodeInput.EmailInput -> {
                // Email sign-in passes the email and password with no Oauth.
                strategy.getApiParams( input.email, input.password, null, deviceParams )
            }
            is AuthCodeInteractor.AuthCodeInput.OauthInput -> {
                // OAuth sign-in puts oauth.account where the email goes, passes a null password
                // and includes the Oauth itself.
                strategy.getApiParams( input.oauth.account, null, input.oauth, deviceParams )
            }
        }
    }

    private fun requestApi( strategy : UnlockHelper, input : AuthCodeInteractor.AuthCodeInput, it : HashMap<String, Any> ) : Observable<Response> {
        // input.oauth is null for EmailInput, so on the email path the strategy receives a null
        // Oauth here and in initializeUserInfo.
        return strategy.callApi( input.oauth, it )
    }

    private fun initializeUser( strategy : UnlockHelper, input : AuthCodeInteractor.AuthCodeInput, it : Response) : Observable<Response> {
        return strategy.initializeUserInfo( input.oauth, it )
    }

    // A failed handshake is only recorded; the response is passed on either way
    private fun handshakeAndReturn( data: Response ) : Observable<Response> {
        return HandshakeHelper.INSTANCE.basicHandshake()
                .map { returnData( data, it ) }
                .onErrorReturn { recoverWithRecord( data, it ) }
    }

    private fun returnData( data : Response, basicHandshake : Boolean ) : Response {
        return data
    }

    private fun recoverWithRecord( data : Response, it: Throwable ) : Response {
        CrashReporter.recordException(it)
        return data
    }

    // endregion
}
