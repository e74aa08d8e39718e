/*
 * Each extension passes its receiver as the first argument of the matching static and returns
 * whatever that static returns.
 */
package kr.co.lantadex.util.decoration

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Kotlin forms of the ViewUtils and Toasts statics.
 */
fun Int.dpToPx(): Int = ViewUtils.dpToPx(this)

fun View.loadTextView(textView: TextView, value: String?) = ViewUtils.loadTextView(this, textView, value)

fun Context.showShort(@StringRes resId: Int) = Toasts.showShort(this, resId)
