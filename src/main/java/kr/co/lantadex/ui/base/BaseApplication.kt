/*
 * Sets up process-wide state when the application starts. It keeps the instance and a context in
 * companion fields for static access, then runs a fixed sequence of initializers, loads client
 * config on a background thread, and installs a global RxJava 3 error handler last. Night mode is
 * applied from a saved theme ordinal. A lifecycle tracker counts started activities so that work
 * runs when the first one starts and the network receiver is unregistered when the last one stops.
 */
package kr.co.lantadex.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.google.android.gms.maps.MapsInitializer
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import kr.co.lantadex.R
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.store.NetworkReceiverStore
import kr.co.lantadex.third.FacebookEvents
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.settings.ThemeSelectBottomSheet.Theme
import kr.co.lantadex.util.DataReset
import kr.co.lantadex.util.PushNotificationManager
import kr.co.lantadex.util.SyncScheduler
import kr.co.lantadex.util.ToastQueue
import kr.co.lantadex.util.clientconfig.ClientConfigManager
import kr.co.lantadex.util.migration.DataMigration
import kr.co.lantadex.util.network.NetworkMonitor
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers

@HiltAndroidApp
class BaseApplication : Hilt_BaseApplication() {

    companion object {
        /**
         * Set in onCreate; get() uses !!, so calling it before onCreate throws
         * NullPointerException.
         */
        private var instance: BaseApplication? = null
        /**
         * Kept apart from instance because setContext can replace it with any context, so
         * getContext need not return the application.
         */
        private var appContext: Context? = null

        @JvmStatic
        fun get(): BaseApplication {
            return instance!!
        }

        @JvmStatic
        fun getContext(): Context {
            return appContext!!
        }

        @JvmStatic
        fun setContext(context: Context) {
            appContext = context
        }
    }

    private val tag = BaseApplication::class.java.simpleName

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, before onCreate, so classes in secondary
        // dex files can be loaded once the initializers run.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(tag, "onCreate")
        // Both statics are assigned before injectApplication so that code run from it can reach
        // get() and getContext().
        instance = this
        setContext(this)
        injectApplication()
    }

    /**
     * Steps run in order on the main thread, except client config, which loads asynchronously, so
     * later steps may run before it finishes. The error handler comes last, so RxJava 3 errors
     * raised during earlier steps do not pass through handleError. loadClientConfig uses RxJava 1,
     * whose failures go to logError instead.
     */
    private fun injectApplication() {
        AnalyticsTracker.initialize(this)
        BranchUtil.initialize(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        DatabaseManager.initialize(this)
        PushNotificationManager.initialize()
        DataMigration.migrate()
        DataReset.setEvent()
        FacebookEvents.logActivation()
        loadClientConfig()
        initPlaceholder()
        AnalyticsLogger.initialize()
        observeOnlineStatus()
        initMaps()
        applyNightMode()

        setupErrorHandler()
    }

    private fun setupErrorHandler() {
        RxJavaPlugins.setErrorHandler(this::handleError)
    }

    private fun handleError(throwable: Throwable?) {
        var e = throwable

        // Unwrapping lets the type checks below match the real cause; for example, an IOException
        // wrapped this way is dropped.
        if (e is UndeliverableException) {
            // Handle the wrapped exception
            e = e.cause
        }

        if (e is IOException || e is SocketException) {
            // Network errors are ignored
            return
        }
        // Interruption is dropped silently.
        if (e is InterruptedException) {
            return
        }
        // These types go to the current thread's uncaught exception handler. If none is set, the
        // safe call does nothing and the error is lost.
        if (e is NullPointerException || e is IllegalArgumentException) {
            // Passed on to the thread's uncaught exception handler
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, e)
            return
        }
        if (e is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
            return
        }

        // Any other type is recorded with CrashReporter and the app keeps running. A null
        // throwable, or an UndeliverableException with no cause, reaches here as null and is
        // dropped.
        e?.let {
            CrashReporter.recordException(it)
        }
    }

    private fun applyNightMode() {
        // The stored value is a Theme ordinal. The default of -1 means no choice was saved, so
        // AppCompat's default mode is left in place.
        val value = SessionPreferences2.getInt("SETTINGS_APP_NIGHT_MODE", -1)
        if (value == -1) {
            return
        }

        // Matching by ordinal means reordering Theme entries changes what saved values mean. An
        // out-of-range value yields null and changes nothing.
        when (Theme.values().firstOrNull { it.ordinal == value }) {
            Theme.DARK -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            Theme.LIGHT -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            Theme.SYSTEM -> {
                // Below API 29, SYSTEM falls back to the battery-saver-based mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }
            }
            null -> {
            }
        }
    }

    private fun observeOnlineStatus() {
        // Only offline events show a toast. A non-empty error message from the status is preferred
        // over the generic offline string.
        NetworkMonitor.observe {
            if (!it.isOnline) {
                val errorMessage = it.errorMessage

                if (errorMessage.isNullOrEmpty()) {
                    ToastQueue.show(R.string.alert_offline_mode)
                } else {
                    ToastQueue.show(errorMessage)
                }
            }
        }
    }

    private fun loadClientConfig() {
        // ClientConfigManager.initialize runs on an IO thread. Its Unit result arrives on the main
        // thread and is ignored, and failures are only printed. The subscription is not kept, so
        // it cannot be cancelled.
        Observable.fromCallable { initClientConfig() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onConfigLoaded, this::logError)
    }

    private fun initClientConfig() {
        ClientConfigManager.initialize()
    }

    private fun onConfigLoaded(nothing: Unit?) {}

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun initPlaceholder() {
    }

    private fun initMaps() {
        // Requests the latest renderer with a null callback, so the outcome of the request is not
        // observed.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
    }

    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Counts activities between onStart and onStop across the app. The step from 0 to 1
         * triggers foreground work, and the step from 1 to 0 unregisters the network receiver.
         */
        private var startedCount: Int = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Example: the first activity starts with a count of 0, so it logs, registers the
            // receiver and syncs. A second activity starting while the first is visible sees a
            // count of 1 and skips all three.
            if (startedCount == 0) {
                AnalyticsLogger.log("system", "connection")
                NetworkReceiverStore.get().register()
                SyncScheduler.syncStacks()
            }
            startedCount++
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            // Decrementing before the check makes the last stop reach 0. Register and unregister
            // stay paired as long as each start has a matching stop.
            startedCount--
            if (startedCount == 0) {
                NetworkReceiverStore.get().unregister()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
