package kr.co.lantadex

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap, as the touch system delivers it: the view is scrolled (or its bottom sheet dragged up) into
 * sight, then ACTION_DOWN at its on-screen centre goes to its window's decor view (the activity's, or the
 * dialog's), the main looper runs, and ACTION_UP follows with a later event time. A hidden, zero-size or
 * off-screen view fails; a covered one gives the tap to what covers it, so its job fails.
 */
object Finger {
    @JvmStatic
    fun tap(v: View) {
        // a finger puts its window in touch mode, as the input system does: a view that takes focus only from keys loses it
        View::class.java.getMethod("getViewRootImpl").invoke(v.rootView)?.let { root ->
            root.javaClass.getDeclaredMethod("ensureTouchMode", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true) }
        v.rootView.findViewById<View>(R.id.design_bottom_sheet)?.let { BottomSheetBehavior.from(it) }?.takeIf { it.state == BottomSheetBehavior.STATE_COLLAPSED }
            ?.let { it.state = BottomSheetBehavior.STATE_EXPANDED; idle(500) } // a sheet that opens part-way is dragged up first
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        idle()
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
        assertTrue("$name is shown and has a size (${v.width}x${v.height})", v.isShown && v.width > 0 && v.height > 0)
        val decor = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        assertTrue("$name's centre ($x, $y) lies in its window (${decor.width}x${decor.height})",
            x >= 0 && y >= 0 && x < decor.width && y < decor.height)
        val down = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(80) // the finger rests a moment
        decor.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        idle() // the click runs after the finger is lifted
    }

    /** Runs the main looper with the clock moved on by a frame or more, so that pending layout runs too. */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
