/*
 * Runs an RxJava view-event debouncer only while the owning lifecycle is resumed. On resume it
 * creates a fresh ViewTracker wired to the subclass callbacks, and on pause it unsubscribes it.
 * Subclasses supply the current state through getState and receive the settled value in
 * onTrackViewResponse. The annotated methods run only once this object is added as an observer to
 * a Lifecycle.
 */
package kr.co.lantadex.ui.common.tracking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class TrackingManager<T> : LifecycleObserver {
    /**
     * Guards all three entry points, so repeated resume or pause events and posts made while
     * paused do nothing.
     */
    private var initialized: Boolean = false

    private var debouncer: ViewTracker<T>? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun initialize() {
        if (initialized)
            return

        // A new tracker is built on every resume, so a value still waiting in the previous
        // tracker's timeout is dropped, not delivered, after a pause.
        this.debouncer = ViewTracker(::onTrackViewResponse, ::onError)
        this.initialized = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun clear() {
        if (!initialized)
            return

        // The reference is kept after unsubscribing, so the initialized flag alone stops
        // postViewEvent from feeding a dead stream.
        debouncer?.unsubscribe()
        this.initialized = false
    }

    abstract fun onTrackViewResponse(value: T)

    abstract fun onError(e: Throwable)

    abstract fun getState(): T?

    fun postViewEvent() {
        if (!initialized) return

        // A null state means nothing to report, so no event is posted.
        val state = getState() ?: return

        debouncer?.postViewEvent(state)
    }
}
