/*
 * Runs T map route guidance after a one-time API key check. The TMapTapi instance and an
 * authenticated flag are kept in process-wide state. Once authenticated, navigate() starts the
 * route at once. On the first call it creates the instance and starts authentication, and
 * AuthCallback replays the route request when the key check succeeds. Failure paths post a toast
 * through the handler.
 */
package kr.co.lantadex.util

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.skt.Tmap.TMapTapi
import java.lang.ref.WeakReference
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory

/**
 * T맵 API 키 인증을 거친 뒤 T맵 길찾기를 실행하는 핸들러다.
 * 인증 여부(authenticated 플래그)는 프로세스 단위로 유지된다.
 */
object TmapNavigator {

    /**
     * This is non-null once authenticate() has run, and it stays set after a failure, so later
     * calls in this process do not start another key check.
     */
    private var tmap: TMapTapi? = null
    private var authenticated: Boolean = false
    private val mainHandler = Handler()

    /**
     * Holds one pending route request so it can run when the asynchronous key check answers. The
     * context is held weakly; if it has been collected, the route or toast is skipped.
     */
    class AuthCallback(
        context: Context,
        private val routeName: String?,
        private val lat: Float,
        private val lon: Float,
    ) : TMapTapi.OnAuthenticationListenerCallback {
        private val contextRef = WeakReference(context)

        override fun SKTMapApikeySucceed() {
            authenticated = true
            contextRef.get()?.let { startRoute(it, routeName, lat, lon) }
        }

        override fun SKTMapApikeyFailed(error: String?) {
            Log.e("TmapSDKManager", "SKTMapApiKeyFailed, error: $error")
            authenticated = false
            contextRef.get()?.let { postAuthFailure(it) }
        }
    }

    /** 입력한 장소명으로 T맵 길찾기를 실행한다. */
    fun navigate(context: Context, routeName: String?, lat: Float, lon: Float) {
        // There are three cases. If already authenticated, the route starts now. If there is no
        // instance yet, authentication starts. If an instance exists without success, because the
        // check is pending or has failed, only the failure message is shown.
        if (authenticated) {
            startRoute(context, routeName, lat, lon)
        } else if (tmap == null) {
            authenticate(context, routeName, lat, lon)
        } else {
            postAuthFailure(context)
        }
    }

    private fun authenticate(context: Context, routeName: String?, lat: Float, lon: Float) {
        // The SDK instance gets the application context. The caller's context goes only into the
        // callback, where it is used to start the route or the toast.
        val tmapInstance = TMapTapi(BaseApplication.getContext()).apply {
            setOnAuthenticationListener(AuthCallback(context, routeName, lat, lon))
            setSKTMapAuthentication(ResourceUtil.getString(R.string.tmap_api_key))
        }
        tmap = tmapInstance
    }

    private fun startRoute(context: Context, routeName: String?, lat: Float, lon: Float) {
        val tmapInstance = tmap ?: return
        // A false result from invokeRoute means guidance did not start, so the first download URL
        // that T map reports is opened instead.
        if (!tmapInstance.invokeRoute(routeName, lon, lat)) {
            openFallbackUrl(context, tmapInstance.tMapDownUrl)
        }
    }

    private fun openFallbackUrl(context: Context, downUrls: MutableList<String>?) {
        // Nothing is opened when the list is null or empty. The first entry is trimmed before it
        // is parsed.
        val url = downUrls?.firstOrNull()?.trim() ?: return
        val intent = IntentFactory.getActionViewIntent(Uri.parse(url))
        ActivityStarter.startActivity(context, intent)
    }

    // 인증 실패 안내는 핸들러에 넘겨 띄운다.
    private fun postAuthFailure(context: Context) {
        mainHandler.post { showAuthFailedMessage(context) }
    }

    private fun showAuthFailedMessage(context: Context) {
        Toasts.showShort(
            context,
            ResourceUtil.getString(R.string.tmap_api_key_failed_message),
        )
    }
}
