/*
 * Gives Java and Kotlin callers one static entry to util.web.WebViewNavigator; both functions
 * forward their arguments to it unchanged.
 */
package kr.co.lantadex.util

import android.content.Context
import kr.co.lantadex.ui.common.WebViewArgument

/**
 * Opens web pages through util.web.WebViewNavigator, which callers also reach as
 * WebViewIntents.WebViewNavigator.
 */
object WebViewIntents {

    @JvmField
    val WebViewNavigator = kr.co.lantadex.util.web.WebViewNavigator

    /**
     * JvmOverloads also gives Java a three-argument-less form, load(context, url), in which secure
     * is false.
     */
    @JvmStatic
    @JvmOverloads
    fun load(context: Context, url: String, secure: Boolean = false) = WebViewNavigator.load(context, url, secure)

    @JvmStatic
    fun navigate(context: Context, argument: WebViewArgument) = WebViewNavigator.navigate(context, argument)
}
