/*
 * show decides whether a handler applies, and the returned PopupResult defers the visible action
 * to consume, whose true stops the chain.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent

interface PopupHandler {
    fun show(intent: Intent, listener: PopupManager.PopupListener): PopupResult

    data class PopupResult(val consume: () -> Boolean) {
        companion object {
            val NOT_CONSUMED = PopupResult { false }
        }
    }
}
