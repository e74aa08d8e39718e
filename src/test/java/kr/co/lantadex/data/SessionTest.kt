/*
 * Signs up, signs in and signs out through the app's own helpers against the local server, then
 * checks what SessionPreferences holds and which headers ApiClient's OkHttp clients send.
 * useLocalServer, shared by the other test classes, starts one server per sandbox and hands its
 * URL to the app through a system property. Each test calls LocalServer.reset() first, so accounts
 * from earlier tests cannot clash. sentHeaders captures headers with a network interceptor, which
 * sees them after the client's own interceptors have added theirs.
 */
package kr.co.lantadex.data

import android.content.Intent
import java.lang.reflect.Proxy
import kr.co.lantadex.AppTestRunner
import kr.co.lantadex.common.config.AppConfigRegistry
import kr.co.lantadex.data.entity.user.Device
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.data.helper.user.auth.SignUpHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.ResponseCode
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.ui.main.popup.MarketingAgreePopup
import kr.co.lantadex.ui.main.popup.PopupManager
import kr.co.lantadex.util.LogoutUtil
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.LocalServer

/** Points the app's hosts at the local server stand-in before the app first starts in this JVM (as StartTest does). */
internal fun useLocalServer() {
    // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
    if (LocalServer.baseUrl() == null) LocalServer.start(0)
    // Set on every call, even when the server already runs, so the app of each new sandbox reads
    // this sandbox's URL.
    System.setProperty("lantadex.server", LocalServer.baseUrl())
}

/** The session in preferences as sign-up, sign-in and sign-out leave it, and the headers ApiClient sends from it. */
@RunWith(AppTestRunner::class)
class SessionTest {

    /**
     * Runs once per class, before the app first starts.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = useLocalServer()
    }

    /**
     * Getters, so every use asks RetrofitManager again rather than holding one instance.
     */
    private val accountApi get() = RetrofitManager.get().getInstance(AccountApi::class.java)
    private val oauthApi get() = RetrofitManager.get().getInstance(OauthApi::class.java)
    /**
     * Device parameters for push token "push-1", taken by blocking on the first emitted value.
     */
    private val device get() = Device.getDeviceParams("push-1").toBlocking().first()

    /** As SignupInteractorImpl and SigninInteractorImpl run the helpers, up to the stored session. */
    private fun signUp(email: String, marketing: Boolean = true) = SignUpHelper(accountApi, oauthApi, PromotionRepository(), null,
        listOf(Setting("marketing_subscription", marketing.toString()))).run {
        // The marketing flag travels as a marketing_subscription setting; handleResponse is what
        // stores the session from the server's answer.
        handleResponse(callApi(null, getApiParams(email, "secret-1", null, device)).toBlocking().first())
    }

    /**
     * The same call path as signUp, with no settings.
     */
    private fun signIn(email: String) = SignInHelper(accountApi, oauthApi, PromotionRepository()).run {
        handleResponse(callApi(null, getApiParams(email, "secret-1", null, device)).toBlocking().first())
    }

    /** The headers a request through the given client carries onto the wire. */
    private fun sentHeaders(client: OkHttpClient): Headers {
        var sent: Headers? = null
        // The network interceptor records the headers and then lets the request through; the
        // response is closed at once.
        client.newBuilder().addNetworkInterceptor { chain -> sent = chain.request().headers; chain.proceed(chain.request()) }.build()
            .newCall(Request.Builder().url(AppConfigRegistry.app().apiUrl + "user/oauths.json").build()).execute().close()
        // Fails with a NullPointerException if the request never reached the network interceptor.
        return sent!!
    }

    @Test
    fun signUpStoresTheSessionAndSignOutClearsIt() {
        LocalServer.reset()
        // Set before sign-up so the test can show that LogoutUtil.clear keeps it.
        SessionPreferences.PROPERTY_OS_VERSION("14")
        signUp("kim@example.com")
        assertTrue(SessionPreferences.IS_LOGGED_IN())
        assertEquals("kim@example.com", SessionPreferences.EMAIL_ID())
        assertTrue(SessionPreferences.ID() > 0 && SessionPreferences.ACCESS_TOKEN().isNotEmpty())
        assertEquals("kr", SessionPreferences.USER_REGION())
        assertTrue(SessionPreferences.MARKETING_SUBSCRIPTION())
        assertTrue(SessionPreferences.USER_LAST_PASSWORD_UPDATED_AT() > 0)

        assertTrue(accountApi.logout().toBlocking().first().isSuccess)
        LogoutUtil.clear()
        assertFalse(SessionPreferences.IS_LOGGED_IN())
        // The concatenation is empty only when both the token and the email were cleared.
        assertEquals("", SessionPreferences.ACCESS_TOKEN() + SessionPreferences.EMAIL_ID())
        assertEquals(0L, SessionPreferences.ID())
        assertEquals("14", SessionPreferences.PROPERTY_OS_VERSION())

        // signing in again gets a fresh device token from the server
        signIn("kim@example.com")
        assertTrue(SessionPreferences.IS_LOGGED_IN() && SessionPreferences.ACCESS_TOKEN().isNotEmpty())
    }

    @Test
    fun apiClientSendsTheDeviceTokenUntilSignOut() {
        LocalServer.reset()
        signUp("lee@example.com")
        val token = SessionPreferences.ACCESS_TOKEN()
        val headers = sentHeaders(ApiClient.get().client)
        // The header is the stored token in the form "Token token=<token>".
        assertEquals("Token token=$token", headers["Authorization"])
        assertEquals("ko-KR", headers["Accept-Language"])
        assertEquals("kr.co.lantadex", headers["Package"])
        assertEquals("Token token=$token", sentHeaders(ApiClient.get().longClient)["Authorization"])
        // basicClient sends no Authorization header even while signed in.
        assertNull(sentHeaders(ApiClient.get().basicClient)["Authorization"])
        // the server takes the token for the signed-in user
        assertTrue(oauthApi.list().toBlocking().first().isSuccess)

        LogoutUtil.clear()
        assertNull(sentHeaders(ApiClient.get().client)["Authorization"])
        // With the token gone, the server answers with the authorization-required code rather than
        // failing the call.
        assertEquals(ResponseCode.CODE_REQUIRE_AUTHORIZE, oauthApi.list().toBlocking().first().code)
    }

    @Test
    fun marketingDeclinedAtSignUpHoldsTheMarketingPopup() {
        LocalServer.reset()
        signUp("park@example.com", marketing = false)
        val asked = ArrayList<String>()
        // The proxy records the name of each listener method called and answers false where a
        // primitive boolean is expected, null otherwise.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PopupManager.PopupListener::class.java)) { _, method, _ ->
            asked += method.name
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PopupManager.PopupListener
        MarketingAgreePopup().show(Intent(), listener).consume()
        // No listener method was called, so the popup stayed silent for a user who declined at
        // sign-up.
        assertEquals(listOf<String>(), asked)
    }
}
