/*
 * Implements the account repository by calling the phone, account and OAuth Retrofit services and
 * turning each raw Response into a domain value. Every public call returns an Observable whose map
 * step hands the Response to a private parser. Each parser first checks ResponseCode.isSuccess and
 * otherwise throws ResponseException, so a server failure reaches subscribers as onError. On
 * success it reads one named key from the data object with the shared Gson instance. Sign-up,
 * sign-in and unlock are not run here: the repository only builds helper objects that share its
 * services and promotion repository.
 */
package kr.co.lantadex.data.repository.auth

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.reflect.TypeToken
import kr.co.lantadex.data.entity.user.Account
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.entity.user.Existence
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.entity.user.Token
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.data.helper.user.auth.SignUpHelper
import kr.co.lantadex.data.helper.user.auth.UnlockHelper
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.retrofit.ApiResult
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.data.retrofit.service.PhoneApi
import kr.co.lantadex.domain.auth.account.AccountRepository
import kr.co.lantadex.ui.social.apple.AppleConfig
import kr.co.lantadex.util.UrlBuilder
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every helper built by the get...Strategy methods receives these same four dependencies.
 */
class AuthRepositoryImpl(
        private val phoneApi: PhoneApi,
        private val authApi: AccountApi,
        private val oauthApi: OauthApi,
        private val promotionHelper: PromotionRepository
) : AccountRepository {

    /**
     * Emits only the existence result flag and drops the server message; checkAccountExistence
     * returns the message as well.
     */
    override fun checkAccountExistenceWithPhoneNumber(countryCode: String, nationalNumber: String): Observable<Boolean> {
        return this.authApi.existWithoutStatus(countryCode, nationalNumber)
                .map(this::parseExistence)
    }

    private fun parseExistence(response: Response): Boolean {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        // data is asserted non-null with !!, so a successful response without data throws
        // NullPointerException inside map and reaches subscribers as an error.
        val element = response.data!!.asJsonObject
                .get("existence")
        return GsonHolder.gson.fromJson<Existence>(element, Existence::class.java).result
    }

    override fun requestPhoneAuthCode(countryCode: String, nationalNumber: String): Observable<ApiResult<Certification>> {
        // The platform string "android" is always sent as the third argument, after the country
        // code and national number.
        return this.phoneApi.requestPhoneAuthCode(countryCode, nationalNumber, "android")
                .map(this::parseCertificationResult)
    }

    /**
     * Keeps the server message next to the certification; parseCertification reads the same
     * "certification" key but drops the message.
     */
    private fun parseCertificationResult(response: Response): ApiResult<Certification> {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }
        val element = response.data!!.asJsonObject
                .get("certification")
        val certification = GsonHolder.gson.fromJson<Certification>(element, Certification::class.java)
        return ApiResult(certification, response.message)
    }

    /**
     * The reply is parsed by parseCertification, so only the certification object is emitted,
     * without any server message.
     */
    override fun confirmAuthCode(certificationId: Long, code: String): Observable<Certification> {
        return this.phoneApi.confirmPhoneAuthCode(certificationId, code)
                .map(this::parseCertification)
    }

    private fun parseCertification(response: Response): Certification {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        val element = response.data!!.asJsonObject
                .get("certification")
        return GsonHolder.gson.fromJson<Certification>(element, Certification::class.java)
    }

    /**
     * Each call builds a new helper with this certification and these settings fixed at
     * construction, so a different certification needs another call.
     */
    override fun getSignupStrategy(certification: Certification, settings: List<Setting>): SignUpHelper {
        return SignUpHelper(this.authApi, this.oauthApi, this.promotionHelper, certification, settings)
    }

    override fun getSigninStrategy(): SignInHelper {
        return SignInHelper(this.authApi, this.oauthApi, this.promotionHelper)
    }

    override fun getUnlockStrategy(certification: Certification): UnlockHelper {
        return UnlockHelper(this.authApi, this.oauthApi, this.promotionHelper, certification)
    }

    /**
     * The backend exchanges the Google server auth code for tokens, and the second map merges
     * those tokens with the Google account's id, email and photo.
     */
    override fun getGoogleOauth(account: GoogleSignInAccount): Observable<Oauth> {
        return this.oauthApi.getGoogleOauthToken(account.serverAuthCode)
                .map(this::parseToken)
                .map { token -> buildGoogleOauth(account, token) }
    }

    private fun parseToken(response: Response): Token {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        val element = response.data!!.asJsonObject
                .get("token")
        return GsonHolder.gson.fromJson<Token>(element, Token::class.java)
    }

    private fun buildGoogleOauth(account: GoogleSignInAccount, token: Token): Oauth {
        val oauth = Oauth()
        // Every Oauth built from a Google account gets the fixed provider label "google_plus".
        oauth.provider = "google_plus"
        oauth.uid = account.id
        // A missing email becomes an empty string, while a missing photo URL leaves
        // profileImageUrl null.
        oauth.account = account.email.orEmpty()
        oauth.accessToken = token.accessToken
        oauth.refreshToken = token.refreshToken
        oauth.expiresAt = token.accessTokenExpiresAt
        oauth.profileImageUrl = account.photoUrl?.toString()

        return oauth
    }

    /**
     * value may be null and is passed to the API unchanged; the result carries both the existence
     * object and the server message.
     */
    override fun checkAccountExistence(model: String, field: String, value: String?): Observable<ApiResult<Existence>> {
        return this.authApi.exist(model, field, value)
                .map(this::parseExistenceResult)
    }

    private fun parseExistenceResult(response: Response): ApiResult<Existence> {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }
        val element = response.data!!.asJsonObject
                .get("existence")
        val existence = GsonHolder.gson.fromJson<Existence>(element, Existence::class.java)
        return ApiResult(existence, response.message)
    }

    override fun getAccountList(countryCode: String, nationalNumber: String): Observable<List<Account>> {
        return this.authApi.accountList(countryCode, nationalNumber)
                .map(this::parseAccountList)
    }

    private fun parseAccountList(response: Response): List<Account> {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        // The anonymous TypeToken subclass keeps the generic List<Account> type at runtime, which
        // a plain class literal cannot, so Gson builds Account elements for the list.
        val type = object : TypeToken<List<Account>>() {

        }.type
        val element = response.data!!.asJsonObject
                .get("accounts")
        return GsonHolder.gson.fromJson<List<Account>>(element, type)
    }

    override fun getAppleOauth(code: String, token: String, appleConfig: AppleConfig): Observable<Oauth> {
        // The redirect URI is built from the configured host with the configured callback added as
        // a "callback" query parameter.
        val callbackUri = UrlBuilder(appleConfig.redirectUriHost)
                .addQueryParameter("callback", appleConfig.redirectCallback)
                .build()

        return this.oauthApi.getAppleOauth(code, token, appleConfig.clientId, callbackUri)
                .map(this::parseOauth)
    }

    private fun parseOauth(response: Response): Oauth {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }
        // Unlike the other parsers, the whole data element maps to the Oauth, with no wrapping key
        // and no !! check.
        return GsonHolder.gson.fromJson(response.data, Oauth::class.java)
    }

    override fun findUserWithEmail(email: String): Observable<User> {
        return this.authApi.account(email).map(this::parseUser)
    }

    private fun parseUser(response: Response): User {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        val element = response.data!!.asJsonObject
                .get("user")
        return GsonHolder.gson.fromJson<User>(element, User::class.java)
    }

    /**
     * The two password-reset calls are the only ones here that set schedulers; the map comes after
     * observeOn, so parsing runs on the main thread.
     */
    override fun requestResetPasswordAuthCode(email: String, channel: String): Observable<ApiResult<Int>> {
        return this.authApi.requestResetPasswordAuthCode(email, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseResetPasswordExpiry)
    }

    private fun parseResetPasswordExpiry(response: Response): ApiResult<Int> {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        // The expiry is read from data.user.reset_password_expires_in as an Int; a missing user
        // object or field throws during parsing and arrives as onError.
        val expiresIn = response.data!!.asJsonObject
                .getAsJsonObject("user")
                .get("reset_password_expires_in")
                .asInt
        return ApiResult(expiresIn, response.message)
    }

    override fun resetPassword(email: String?, password: String, authCode: String): Observable<String> {
        // The API takes the auth code before the password, the reverse of this method's parameter
        // order.
        return this.authApi.resetPassword(email, authCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::parseMessage)
    }

    private fun parseMessage(response: Response): String {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }

        // A null server message becomes an empty string, so a successful reset always emits a
        // value.
        return response.message.orEmpty()
    }
}
