/*
 * Declares sign-in, which takes either an email and password or an OAuth account as Parcelable
 * input and emits the signed-in User.
 */
package kr.co.lantadex.domain.interactor.auth

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.User
import rx.Observable

interface SigninInteractor {
  fun signin(input: Input): Observable<User>

  sealed class Input : Parcelable {
    abstract val oauth: Oauth?

    @Parcelize
    data class EmailInput(val email: String, val password: String) : Input() {
      // Stays null for email sign-in, since the private setter lets only this class change it.
      override var oauth: Oauth? = null
        private set
    }

    @Parcelize
    data class OauthInput(override val oauth: Oauth) : Input()
  }
}
