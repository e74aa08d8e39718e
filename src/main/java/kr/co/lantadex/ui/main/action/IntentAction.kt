/*
 * Base action that holds an optional Intent; preAction does nothing unless a subclass overrides
 * it.
 */
package kr.co.lantadex.ui.main.action

import android.content.Intent

open class IntentAction(
    val pendingIntent: Intent? = null,
) {
    open fun preAction() {

    }
}
