/*
 * Does the shared work that follows authentication for helpers whose result type is T; subclasses
 * supply the category, the request params, the API call and the response mapping.
 * initializeUserInfo logs the sign-up or sign-in events, then takes the stored referral params,
 * posts them as a user trace, and finally loads and stores the promotion info. Errors in that
 * chain and in syncTeam are swallowed instead of reaching the caller.
 */
package kr.co.lantadex.data.helper.user.auth

import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.entity.Promotion
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.PromotionPayload
import kr.co.lantadex.data.entity.third.InstallParams
import kr.co.lantadex.data.entity.third.firebase.MethodParam
import kr.co.lantadex.data.entity.user.Device
import kr.co.lantadex.data.entity.user.Account.Oauth
import kr.co.lantadex.data.entity.user.User
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.guidemail.TeamHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger.log
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.preferences.MigrationPrefs.BRANCH_LINK_REFERRING_PARAMS
import kr.co.lantadex.data.preferences.SessionPreferences.PROMOTION_INFO
import kr.co.lantadex.data.preferences.UserSession.saveDevice
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.ResponseException
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.third.FacebookEvents
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.branch.BranchEvents
import kr.co.lantadex.third.branch.BranchUtil
import rx.Observable
import rx.schedulers.Schedulers

abstract class BaseAuthHelper<T>(
        val authApi: AccountApi,
        val oauthApi: OauthApi,
        private val promotionHelper: PromotionRepository
) {
    private val teamHelper = TeamHelper.INSTANCE

    /**
     * A null oauth counts as the email provider. Any error from completeAuth becomes one null
     * promotion, which justData turns back into the given data.
     */
    fun initializeUserInfo(oauth: Oauth?, data: T): Observable<T> = completeAuth(BRANCH_CATEGORY, oauth?.provider ?: "email")
            .onErrorResumeNext { emptyOnError() }
            .flatMap { justData(data, it) }

    private fun emptyOnError(): Observable<Promotion?> = Observable.just(null)

    /**
     * The promotion is ignored; only the moment it is emitted matters.
     */
    private fun justData(data: T, promotion: Promotion?): Observable<T> = Observable.just(data)

    /** 팀 정보 sync */
    fun syncTeam(data: T): Observable<T> = teamHelper.list(true)
            .onErrorResumeNext { emptyOnTeamError() }
            .flatMap { justTeamData(data, it) }

    /**
     * A failure in the team list becomes one null item, so syncTeam still emits data; justTeamData
     * discards the list itself.
     */
    private fun <R> emptyOnTeamError(): Observable<R> {
        return Observable.just(null)
    }

    private fun justTeamData(data: T, list: List<*>?): Observable<T> {
        return Observable.just(data)
    }

    /** 회원 정보 + 디바이스 정보 params */
    protected fun buildAuthParams(email: String?, password: String?,
                                  oauth: Oauth?, deviceParams: HashMap<String, Any>): HashMap<String, Any> {
        // Example: email and password with a null oauth give {user: {email, password}, device}.
        // With only oauth, the user key is left out and oauth.toParams() is sent instead. Device
        // params are added in every case.
        val params = hashMapOf<String, Any>()
        val user = hashMapOf<String, Any>()
        if (!email.isNullOrEmpty()) {
            user["email"] = email
        }
        if (!password.isNullOrEmpty()) {
            user["password"] = password
        }
        if (user.isNotEmpty()) {
            params["user"] = user
        }
        if (oauth != null) {
            params["oauth"] = oauth.toParams()
        }
        params["device"] = deviceParams
        return params
    }

    /**
     * A non-success code throws ResponseException before any data is read, so callers see the
     * server error rather than a parse failure.
     */
    protected fun parseUser(response: Response): User {
        if (!ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }
        val dataJsonObject = response.data?.asJsonObject
        val user = GsonHolder.gson.fromJson(dataJsonObject?.get("user"),
                User::class.java)
        val device = GsonHolder.gson.fromJson(dataJsonObject?.get("device"),
                Device::class.java)

        // This runs on every successful parse, before the new device is saved.
        DatabaseManager.clear(false)
        saveDevice(device)

        return user
    }

    /**
     * The steps run in this order: log events and emit the referral params, post the trace, throw
     * on an error code, then fetch the promotion. Errors are printed and passed on downstream.
     */
    private fun completeAuth(category: String, provider: String): Observable<Promotion?> {
        return saveReferralInfo2(category, provider)
                .flatMap { sendUserTrace(category, it) }
                .doOnNext { checkResponse(it) }
                .flatMap { fetchPromotionInfo(it) }
                .doOnError { logError(it) }
    }

    /**
     * Null params skip the network call and emit a null response instead; the trace request is
     * subscribed on the io scheduler.
     */
    private fun sendUserTrace(category: String,
                              params: InstallParams?): Observable<Response>? =
            params?.run {
                authApi.userTrace(ApiClient.getJsonBody(toParams(category)))
                        .subscribeOn(Schedulers.io())
            }
                    ?: Observable.just(null)

    /**
     * A null response means no trace was sent, and it is accepted.
     */
    private fun checkResponse(response: Response?) {
        if (response != null && !ResponseCode.isSuccess(response.code)) {
            throw ResponseException(response)
        }
    }

    private fun fetchPromotionInfo(response: Response?): Observable<Promotion?> = loadPromotion()

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    // userTrace용 파라미터 반환
    private fun saveReferralInfo2(category: String, provider: String): Observable<InstallParams> = Observable.unsafeCreate { subscriber ->
        val loggerProvider = if (provider == "google_plus") "google" else provider
        // loggerProvider maps google_plus to google for every analytics call below. This
        // connection log and the Branch and Facebook auth events fire for any category.
        log(SCREEN, ACTION)
        BranchUtil.getInstance().userCompletedAction(category)
        FacebookEvents.logAuthenticated()
        // analytics
        val payload = PromotionPayload()
        // Only signup and signin add their own category events; any other category skips this
        // block.
        if (category == "signup") {
            BranchEvents.trackRegistration()
            FacebookEvents.logRegistration(loggerProvider)
            AnalyticsTracker.sendEvent("sign_up", MethodParam(loggerProvider))
            PayloadLogger("SignUp", buildLogPayload())
                    .log("userJoin", loggerProvider, payload)
        } else if (category == "signin") {
            BranchEvents.trackLogin()
            FacebookEvents.logSignIn(loggerProvider)
            AnalyticsTracker.sendEvent("login", MethodParam(loggerProvider))
            PayloadLogger("login", buildLogPayload())
                    .log("loginComplete", loggerProvider, payload)
        }
        // The params must be read before they are overwritten on the next line, or the entry point
        // and the trace would lose the campaign.
        val params = BRANCH_LINK_REFERRING_PARAMS()
        BRANCH_LINK_REFERRING_PARAMS("")
        // entry정보 설정
        EntryPointHolder.point = params?.campaign
        // Emits the params once, possibly null; sendUserTrace handles the null case.
        subscriber.onNext(params)
    }

    /**
     * Each promotion is saved to session preferences; errors are printed and still propagate to
     * completeAuth.
     */
    private fun loadPromotion(): Observable<Promotion?> = promotionHelper.promotionInfo()
            .doOnNext { storePromotion(it) }
            .doOnError { logPromotionError(it) }

    private fun storePromotion(promotion: Promotion?) {
        PROMOTION_INFO(promotion)
    }

    private fun logPromotionError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Subclass hooks; this class does not call handleResponse, getApiParams or callApi.
     */
    abstract fun handleResponse(response: Response): T?

    abstract fun getApiParams(email: String?, password: String?,
                              oauth: Oauth?, deviceParams: HashMap<String, Any>): HashMap<String, Any>

    abstract fun callApi(oauth: Oauth?, data: HashMap<String, Any>): Observable<Response>

    /**
     * Also reads the referral params, so it must run before saveReferralInfo2 overwrites them;
     * entry and campaign get the same value.
     */
    private fun buildLogPayload(): Payload {
        val params = BRANCH_LINK_REFERRING_PARAMS()
        val entry = params?.campaign
        return LogPayloadBuilder()
                .addOrReturn("entry", entry)
                .addOrReturn("campaign", entry)
                .build()
    }

    /**
     * Passed to Branch as the completed action, and compared with signup and signin to choose
     * which events to log.
     */
    abstract val BRANCH_CATEGORY: String

    companion object {
        private const val SCREEN = "system"
        private const val ACTION = "connection"
    }
}
