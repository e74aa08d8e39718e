/*
 * Forwards a caught Throwable to Firebase Crashlytics as a non-fatal report.
 */
package kr.co.lantadex.third.analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    @JvmStatic
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
