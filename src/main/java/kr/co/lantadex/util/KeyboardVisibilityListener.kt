/*
 * Infers soft-keyboard visibility from changes in the window's visible display frame, read by a
 * global layout listener registered at construction. A shrink of more than threshold pixels counts
 * as shown, and a growth of more than threshold counts as hidden. The listener is removed only on
 * ON_DESTROY, so an instance must be added as an observer to a lifecycle for it ever to be
 * detached.
 */
package kr.co.lantadex.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardVisibilityListener(
    private val window: Window,
    private val onKeyboardShown: ((keyboardHeight: Int) -> Unit)? = null,
    private val onKeyboardHidden: (() -> Unit)? = null
) : LifecycleObserver {

    private val visibleFrame = Rect()
    private var previousHeight = 0
    private val threshold = 150
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    init {
        window.decorView.viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener)
    }

    private fun onGlobalLayout() {
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val height: Int = visibleFrame.height()
        // The first layout only records a baseline height, so no callback fires on it.
        if (previousHeight != 0) {
            // Example: if the visible height drops from 1800 to 1000 px, 1800 > 1000 + 150, so the
            // keyboard counts as shown, and its height is the decor height minus the frame's
            // bottom. A change of 150 px or less fires nothing.
            if (previousHeight > height + threshold) {
                val keyboardHeight: Int = window.decorView.height - visibleFrame.bottom
                onKeyboardShown?.invoke(keyboardHeight)
            } else if (previousHeight + threshold < height) {
                onKeyboardHidden?.invoke()
            }
        }
        previousHeight = height
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun detachKeyboardListeners() {
        window.decorView.viewTreeObserver
            .removeOnGlobalLayoutListener(layoutListener)
    }
}
