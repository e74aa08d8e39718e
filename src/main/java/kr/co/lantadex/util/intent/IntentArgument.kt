/*
 * A Parcelable argument that exposes a key and a handle action that applies it.
 */
package kr.co.lantadex.util.intent

import android.os.Parcelable

interface IntentArgument : Parcelable {
    val key: String
    fun handle()
}
