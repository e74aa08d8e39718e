/*
 * Contract for account flows. Existence checks, phone code requests and confirmation, password
 * reset and Apple or Google OAuth lookups return Rx streams, while the sign-up, unlock and sign-in
 * helpers are returned directly. The sign-up and unlock helpers need a Certification, which
 * confirmAuthCode emits.
 */
package kr.co.lantadex.domain.auth.account

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Existence
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.data.helper.user.auth.SignUpHelper
import kr.co.lantadex.data.helper.user.auth.UnlockHelper
import kr.co.lantadex.data.retrofit.ApiResult
import kr.co.lantadex.ui.social.apple.AppleConfig
import rx.Observable

interface AccountRepository {
    fun findUserWithEmail(email: String): Observable<User>
    /**
     * Unlike in AccountExistenceRepository, oauthName may be null here.
     */
    fun checkAccountExistence(identity: String, oauthIdentity: String, oauthName: String?): Observable<ApiResult<Existence>>
    fun checkAccountExistenceWithPhoneNumber(identity: String, pinNumber: String): Observable<Boolean>

    fun requestPhoneAuthCode(identity: String, pinNumber: String): Observable<ApiResult<Certification>>
    /**
     * Reset codes come wrapped as an ApiResult of Int, not the Certification that phone auth codes
     * yield.
     */
    fun requestResetPasswordAuthCode(identity: String, pinNumber: String): Observable<ApiResult<Int>>
    fun confirmAuthCode(id: Long, password: String): Observable<Certification>
    fun getSignupStrategy(certification: Certification, agreements: List<Setting>): SignUpHelper
    fun getUnlockStrategy(certification: Certification): UnlockHelper
    fun getSigninStrategy(): SignInHelper
    /**
     * identity may be null here, unlike in the code request calls.
     */
    fun resetPassword(identity: String?, password: String, certificationKey: String): Observable<String>

    fun getAppleOauth(idToken: String, nonce: String, appleConfig: AppleConfig): Observable<Oauth>
    fun getGoogleOauth(googleSignInAccount: GoogleSignInAccount): Observable<Oauth>
    fun getAccountList(identity: String, pinNumber: String): Observable<List<Account>>
}
