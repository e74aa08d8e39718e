/*
 * Writes category and action into a Bundle; null values are still put under their keys.
 */
package kr.co.lantadex.data.entity.third.firebase

import android.os.Bundle

class NotificationParam constructor(
    private val category: String?,
    private val action: String?
) : Param {
    override fun toBundle(bundle: Bundle) {
        bundle.putString("category", category)
        bundle.putString("action", action)
    }
}
