/*
 * Looks up the accounts registered to a phone number as one Rx stream, subscribed on the io
 * scheduler and observed on the ui scheduler. It first checks the number with
 * PhoneNumberValidator, then asks the repository whether an account exists for it. Only after that
 * does it fetch the account list and wrap it in Output. The three steps run strictly in sequence
 * through flatMap.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.domain.auth.PhoneNumberValidator
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable

class PhoneCodeRequestInteractorImpl(
        private val authRepository: AccountRepository,
        private val phoneRepository : PhoneNumberValidator,
        private val schedulerProvider: SchedulerProvider
) : PhoneCodeRequestInteractor {


    override fun requestCode( input : PhoneCodeRequestInteractor.Input ) : Observable<PhoneCodeRequestInteractor.Output> {
        return Observable.fromCallable { checkPhoneValidity(this, input) }
                .flatMap { checkAccountExistence( this, input, it ) }
                .flatMap { fetchAccounts( this, input, it ) }
                .subscribeOn( schedulerProvider.io() )
                .observeOn( schedulerProvider.ui() )
    }

    // region

    private fun checkPhoneValidity(e: PhoneCodeRequestInteractorImpl, input: PhoneCodeRequestInteractor.Input): Boolean {
        // This runs inside fromCallable, so an exception here becomes onError before any
        // repository call is made.
        return e.phoneRepository.checkPhoneNumber( input.countryCode, input.nationalNumber )
    }


    private fun checkAccountExistence(e: PhoneCodeRequestInteractorImpl, input: PhoneCodeRequestInteractor.Input, exist : Boolean): Observable<Boolean> {
        return e.authRepository.checkAccountExistenceWithPhoneNumber( input.countryCode, input.nationalNumber )
    }

    private fun fetchAccounts(e: PhoneCodeRequestInteractorImpl, input: PhoneCodeRequestInteractor.Input, exist : Boolean) : Observable<PhoneCodeRequestInteractor.Output> {
        // If the number has no account, the stream ends with an IllegalStateException and the
        // account list is never fetched.
        if( exist.not() ) throw IllegalStateException()

        return e.authRepository.getAccountList( input.countryCode, input.nationalNumber )
                .map { toAccountListOutput( it ) }
    }

    private fun toAccountListOutput( accounts : List<Account> ) : PhoneCodeRequestInteractor.Output {
        return PhoneCodeRequestInteractor.Output( accounts )
    }

    // endregion
}
