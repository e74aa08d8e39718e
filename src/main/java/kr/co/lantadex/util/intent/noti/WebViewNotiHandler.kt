/*
 * Turns a "webview" notification into a web intent by way of WebViewNavigator.getWebViewIntent.
 */
package kr.co.lantadex.util.intent.noti

import android.content.Context
import android.content.Intent
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.util.web.WebViewNavigator

class WebViewNotiHandler : NotiIntentHandler {
    override fun getActions(): List<String> = listOf("webview")

    override fun toIntent(context: Context, noti: Noti, appOpened: Boolean): Intent? {
        // If args has no url, no intent is built; a missing secure flag counts as false.
        val url = noti.args?.url ?: return null
        return WebViewNavigator.getWebViewIntent(
            context = context,
            url = url,
            secure = noti.args?.secure ?: false
        )
    }
}
