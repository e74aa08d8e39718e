/*
 * Declares requesting a phone code by country code and national number, returning the accounts
 * tied to that number.
 */
package kr.co.lantadex.domain.interactor.auth

import kr.co.lantadex.data.entity.user.Account
import rx.Observable

interface PhoneCodeRequestInteractor {

    fun requestCode( input : Input ) : Observable<Output>


    data class Input( val countryCode : String, val nationalNumber : String )

    data class Output( val accounts : List<Account> )
}
