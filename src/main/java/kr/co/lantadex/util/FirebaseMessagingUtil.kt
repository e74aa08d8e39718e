/*
 * Wraps Firebase Messaging's asynchronous token request in an RxJava 1 Observable that emits one
 * value and then completes. A failed request is reported to CrashReporter and arrives as a null
 * token rather than through onError, so subscribers must handle null.
 */
package kr.co.lantadex.util

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kr.co.lantadex.third.analytics2.CrashReporter
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers

object FirebaseMessagingUtil {
    fun getTokenObservable(): Observable<String?> {
        // unsafeCreate starts a new token request for each subscription. observeOn moves the
        // emission from Firebase's completion callback onto the io scheduler.
        return Observable.unsafeCreate(Observable.OnSubscribe<String?> { subscriber ->
            subscribeToken(subscriber)
        }).observeOn(Schedulers.io())
    }

    private fun subscribeToken(subscriber: Subscriber<in String?>) {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task -> handleTokenTask(subscriber, task) }
    }

    private fun handleTokenTask(subscriber: Subscriber<in String?>, task: Task<String?>) {
        if (task.isSuccessful) {
            subscriber.onNext(task.result)
        } else {
            CrashReporter.recordException(
                FcmTokenNotFoundException(
                    "Getting the FCM token from FirebaseMessaging failed",
                    task.exception
                )
            )

            subscriber.onNext(null)
        }

        // Runs after both branches, so every subscription gets exactly one onNext followed by
        // onCompleted.
        subscriber.onCompleted()
    }

    private class FcmTokenNotFoundException(message: String, cause: Throwable?) :
        IllegalArgumentException(message, cause)
}
