package kr.co.lantadex.jobs.cardbook

import android.app.Activity
import android.content.Intent
import android.os.Looper
import kr.co.lantadex.background.service.sync.UploadService
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.store.SelectionStore
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import stubs.server.Store

/** Shared set-up of the card-book job tests: the local server, a signed-in user, an empty book. */
abstract class CardBookTestBase {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
            if (LocalServer.baseUrl() == null) LocalServer.start(0)
            System.setProperty("lantadex.server", LocalServer.baseUrl())
        }
    }

    protected val context get() = RuntimeEnvironment.getApplication()

    /** Signs up through the app's AccountApi and keeps the device token as the app's sign-in does. */
    @Before
    fun signedIn() {
        LocalServer.reset()
        DatabaseManager.clear(false)
        SelectionStore.get().clear()
        SessionPreferences.ACCESS_TOKEN("")
        val body = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to "cards@example.com", "password" to "pw-1234")))
        val joined = RetrofitManager.get().getInstance(AccountApi::class.java).join(body).toBlocking().first()
        SessionPreferences.ACCESS_TOKEN(Store.str(joined.data!!.asJsonObject, "device.token"))
        SessionPreferences.IS_LOGGED_IN(true)
    }

    /** Idles the main looper until f gives a value, or fails with the server's request log. */
    protected fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    /** The first value of an app Observable that hands its result to the main thread. */
    protected fun <T> rx.Observable<T>.await(): T {
        var out: Result<T>? = null
        first().subscribe({ out = Result.success(it) }, { out = Result.failure(it) })
        return until("observable") { out }.getOrThrow()
    }

    /** The next activity the app started whose class is named cls (others are skipped). */
    protected fun started(cls: Class<*>): Intent = until("start of " + cls.simpleName) {
        generateSequence { shadowOf(context).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
    }

    /** The next service intent the app started with this action (others are skipped). */
    protected fun startedService(action: String): Intent = until("start of $action") {
        generateSequence { shadowOf(context).nextStartedService }.firstOrNull { it.action == action }
    }

    /** Runs the upload service the app started until it stops itself, then ends it as Android does (else its static instance outlives the test). */
    protected fun runUploadService(upload: Intent = startedService(UploadService.INTENT_ACTION)) {
        val service = Robolectric.buildService(UploadService::class.java, upload).create().startCommand(0, 1)
        until("upload service stops") { shadowOf(context).nextStoppedService?.takeIf { it.action == UploadService.INTENT_ACTION } }
        service.destroy()
    }

    protected fun <T : android.view.View> Activity.v(id: Int): T = findViewById<T>(id)!!
    protected fun <T : android.view.View> android.view.View.v(id: Int): T = findViewById<T>(id)!!
    protected fun Activity.text(id: Int) = v<android.widget.TextView>(id).text.toString()

    /** Answers that were not plain successes. */
    protected fun failures() = LocalServer.requests().filter { !it.endsWith(" 200 ok") && !it.endsWith(" 200 -") }
}
