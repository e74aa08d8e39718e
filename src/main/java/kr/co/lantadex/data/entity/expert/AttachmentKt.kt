/*
 * Extension helpers that resolve an Attachment's raw category to the enum, build its deletion
 * parameters, and turn a category back into its lowercase request string.
 */
@file:JvmName("AttachmentKt")

package kr.co.lantadex.data.entity.expert

import java.util.Locale

val Attachment.category: Attachment.Category?
    get() = Attachment.Category.get(this._category)

fun Attachment.toDeleteParams(): HashMap<String, Any?> {
    return hashMapOf("id" to this.id, "_destroy" to true)
}

fun Attachment.Category.toParam(): String {
    // Locale.US keeps the result independent of the device locale, so PORTFOLIO becomes
    // "portfolio".
    return this.name.lowercase(Locale.US)
}
