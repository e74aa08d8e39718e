package com.dranotra.designsystem.extension

import android.graphics.Rect
import android.os.SystemClock
import android.view.View

private const val THROTTLE_WINDOW_MILLIS = 1000L

/**
 * Sets a click listener that runs action only for the first click in each 1000 ms window; later
 * clicks in that window are dropped.
 */
fun View.throttleClick(action: () -> Unit) {
    var lastClickAt: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        if (last == null || now - last >= THROTTLE_WINDOW_MILLIS) {
            lastClickAt = now
            action()
        }
    }
}

/**
 * True when the view is visible on screen with its top not above from, in the coordinates
 * getGlobalVisibleRect uses. Up to 3 px of clipping still counts as completely visible.
 */
fun View.isCompletelyVisible(from: Int): Boolean {
    if (visibility != View.VISIBLE) return false
    val windowVisibleFrame = Rect()
    return getGlobalVisibleRect(windowVisibleFrame) && windowVisibleFrame.top >= from &&
        windowVisibleFrame.height() >= height - 3
}
