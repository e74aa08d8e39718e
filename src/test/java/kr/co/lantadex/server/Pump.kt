package kr.co.lantadex.server

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import rx.Observable
import stubs.server.LocalServer

/** Runs the main looper (where the app delivers results) until f gives a value. */
fun <T> until(what: String, f: () -> T?): T {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        f()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out: $what\n" + LocalServer.requests().joinToString("\n"))
}

/** The first value of an app observable that may deliver on the main thread. */
fun <T> Observable<T>.await(): T {
    var result: Result<T>? = null
    val s = first().subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
    try {
        return until("result") { result }.getOrThrow()
    } finally {
        s.unsubscribe()
    }
}
