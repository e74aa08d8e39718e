/*
 * Wraps Firebase Analytics behind one shared handle that initialize must set first. The sign-up,
 * login and custom helpers build a Bundle and funnel into sendEvent. setUserProperty checks
 * SessionPreferences2 to skip repeat writes.
 */
package kr.co.lantadex.third.analytics2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.lantadex.data.entity.third.firebase.Param
import kr.co.lantadex.data.preferences.SessionPreferences2

object AnalyticsTracker {

    /**
     * Set only by initialize; any other method called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun initialize(context: Context) {
        // Creates an app only when none is registered; if fromResource yields null, none is
        // created here.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseOptions.fromResource(context)?.run {
                FirebaseApp.initializeApp(context, this)
            }
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    fun sendEvent(name: String, vararg params: Param) {
        val bundle = Bundle()
        // With no params the bundle stays empty, which is what logCustom(event) sends.
        params.forEach {
            it.toBundle(bundle)
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    fun sendEvent(name: String, bundle: Bundle) {
        firebaseAnalytics.logEvent(name, bundle)
    }

    @JvmStatic
    fun setCurrentScreen(activity: Activity, className: String) {
        firebaseAnalytics.setCurrentScreen(activity, className, null)
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        val prevValue = SessionPreferences2.getString(name)
        // The value is cached after sending, so setting the same value twice reaches Firebase
        // once; when nothing is stored it is always sent.
        if (prevValue == null || prevValue != value) {
            firebaseAnalytics.setUserProperty(name, value)
            SessionPreferences2.put(name, value)
        }
    }

    @JvmStatic
    fun logSignUp(method: String) {
        sendEvent(
            FirebaseAnalytics.Event.SIGN_UP,
            bundleOf(FirebaseAnalytics.Param.METHOD to method)
        )
    }

    @JvmStatic
    @JvmOverloads
    fun logLogin(method: String, success: Boolean? = null) {
        val bundle = bundleOf(FirebaseAnalytics.Param.METHOD to method)
        success?.also {
            bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, it)
        }
        sendEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    @JvmStatic
    fun logCustom(event: String) {
        sendEvent(event)
    }

    @JvmStatic
    fun logCustom(event: String, attr: String, value: String) {
        sendEvent(event, bundleOf(attr to value))
    }

}
