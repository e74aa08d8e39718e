package kr.co.lantadex.jobs.profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kr.co.lantadex.data.entity.Name
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.retrofit.ApiClient
import kr.co.lantadex.data.retrofit.RetrofitManager
import kr.co.lantadex.data.retrofit.service.AccountApi
import kr.co.lantadex.data.retrofit.service.OauthApi
import kr.co.lantadex.data.helper.user.auth.SignInHelper
import kr.co.lantadex.third.RemoteConfigManager
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/** Shared steps of the job tests: the local server, a signed-in user, waiting on the main looper. */
object JobSupport {
    fun startServer() {
        // Each Robolectric sandbox has its own server; the app of this one is pointed at it.
        if (LocalServer.baseUrl() == null) LocalServer.start(0)
        System.setProperty("lantadex.server", LocalServer.baseUrl())
    }

    /**
     * Registers an e-mail account on the server and signs it in through the app's SignInHelper, after the
     * start's remote-config defaults (screens such as my profile read them while injecting).
     */
    fun signIn(email: String, resetServer: Boolean = true) {
        if (resetServer) LocalServer.reset()
        await("remote config", RemoteConfigManager.initialize())
        val api = RetrofitManager.get().getInstance(AccountApi::class.java)
        val body = ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to "pw-1234")))
        api.join(body).toBlocking().first()
        val helper = SignInHelper(api, RetrofitManager.get().getInstance(OauthApi::class.java), PromotionRepository())
        helper.handleResponse(api.login(ApiClient.getJsonBody(mapOf("user" to mapOf("email" to email, "password" to "pw-1234")))).toBlocking().first())
    }

    /** Registers my master card through the app's CardHelper and syncs it into the local store. */
    fun registerMasterCard(name: String, company: String): Card {
        val saved = registerCard(name, company, "me@example.com", true)
        // the card's local save, handed to the RepositoryExecutor, lands before the sync saves the card again
        java.util.concurrent.CountDownLatch(1).also { l -> kr.co.lantadex.data.repository.RepositoryExecutor.execute { l.countDown() } }.await(20, java.util.concurrent.TimeUnit.SECONDS)
        await("master sync", MasterCardHelper.INSTANCE.syncObservable())
        return saved
    }

    /** Registers a typed-in card (mine when master) through the app's CardHelper. */
    fun registerCard(name: String, company: String, email: String, master: Boolean = false): Card {
        val card = Card().apply { data = CardData().apply { setName(Name(name)); this.company = company; this.email = email } }
        return await("card", CardHelper().directRegister(0, card, master))
    }

    /** Subscribes and idles the main looper until the first value (the app observes on the main thread). */
    fun <T> await(what: String, o: rx.Observable<T>): T {
        var value: Any? = null
        var error: Throwable? = null
        val s = o.first().subscribe({ value = it ?: Unit }, { error = it })
        try {
            @Suppress("UNCHECKED_CAST")
            return until(what) { error?.let { throw AssertionError(what, it) }; value } as T
        } finally {
            s.unsubscribe()
        }
    }

    fun <T> until(what: String, f: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
    }

    /** The shown texts of a view tree. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    /** The first RecyclerView of a view tree. */
    fun recycler(root: View): androidx.recyclerview.widget.RecyclerView =
            if (root is androidx.recyclerview.widget.RecyclerView) root
            else (0 until (root as ViewGroup).childCount).firstNotNullOf { i -> root.getChildAt(i).let { if (it is ViewGroup) runCatching { recycler(it) }.getOrNull() else null } }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
