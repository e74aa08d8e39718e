package kr.co.lantadex.ui.main.popup

import android.content.Intent

interface PopupHandler {
    fun show(intent: Intent, listener: PopupManager.PopupListener): Result

    /**
     * The check in show runs first; consume runs later and returns true when it handled the entry.
     */
    data class Result(val consume: () -> Boolean) {
        companion object {
            val NOT_CONSUMED = Result { false }
        }
    }
}
