/*
 * Espresso idling resource backed by an atomic flag that starts idle. The app flips the flag
 * through setIdleState, Espresso polls isIdleNow, and it is told of idle transitions through the
 * callback it registered.
 */
package com.dranotra.designsystem

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

class IdleStateResource : IdlingResource {
    @Volatile private var callback: IdlingResource.ResourceCallback? = null
    /**
     * Starts true, so tests don't wait until some code marks the resource busy.
     */
    private val idle: AtomicBoolean = AtomicBoolean(true)

    override fun getName(): String {
        return this::class.java.name
    }

    override fun isIdleNow(): Boolean {
        return idle.get()
    }

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) {
        this.callback = callback
    }

    // Notifies the registered callback only when becoming idle
    fun setIdleState(state: Boolean) {
        idle.set(state)
        if (state) {
            callback?.onTransitionToIdle()
        }
    }
}
