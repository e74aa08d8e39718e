/*
 * Reads a WebViewArgument from the intent, with no transition animation, and passes it to
 * WebViewNavigator. It throws IllegalArgumentException when the extra is missing.
 */
package kr.co.lantadex.ui.common

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.web.WebViewNavigator

class WebViewNavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_frame)
        val argument = intent.getParcelableExtra<WebViewArgument>("WEB_VIEW_ARGUMENT_KEY") ?: throw IllegalArgumentException("Invalid Argument")
        WebViewNavigator.navigate(context(), argument)
    }
}
