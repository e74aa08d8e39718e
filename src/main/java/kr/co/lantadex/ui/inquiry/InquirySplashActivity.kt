/*
 * Serves as a help menu screen before the inquiry form, sending the user to one of three support
 * paths: a login-help FAQ page in a web view, the inquiry form, or a phone call. The toolbar's
 * title and back icon are found by id inside the included toolbar layout, and each button is wired
 * to a private handler by method reference.
 */
package kr.co.lantadex.ui.inquiry

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kr.co.lantadex.R
import kr.co.lantadex.binding.InquirySplashBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.ui.common.WebViewArgument
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.InviteShareUtil
import kr.co.lantadex.util.web.WebViewNavigator

class InquirySplashActivity : AppCompatActivity() {

    private lateinit var binding: InquirySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InquirySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            toolbar.toolbarInternal.findViewById<TextView>(R.id.toolbar_title).setText(R.string.inquiry_splash_title)
            // Method references are used as click listeners, which is why every handler below
            // takes a View it does not use.
            toolbar.toolbarInternal.findViewById<View>(R.id.toolbar_icon).setOnClickListener(this@InquirySplashActivity::onBackClick)

            btnLoginHelp.setOnClickListener(this@InquirySplashActivity::openLoginHelp)
            btnInquiry.setOnClickListener(this@InquirySplashActivity::openInquiry)
            btnCall.setOnClickListener(this@InquirySplashActivity::callSupport)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun openLoginHelp(view: View) {
        // Opens the login-help FAQ URL from RememberUrls in the app's web view, passing an empty
        // first argument and fixed flags.
        val argument = WebViewArgument("", RememberUrls.getLoginHelpFaqUrl(), true, false, false, null, null, null)
        WebViewNavigator.navigate(this, argument)
    }

    private fun openInquiry(view: View) {
        // The launch is tagged with FROM_KEY set to FROM_SPLASH so the inquiry form receives where
        // it was opened from.
        ActivityStarter
            .startActivity(this, Intent(this, InquiryActivity::class.java)
                .putExtra("FROM_KEY", "FROM_SPLASH")
            )
    }

    private fun callSupport(view: View) {
        // Dials a fixed number through InviteShareUtil rather than a value from configuration.
        InviteShareUtil.call(this, "020000000")
    }

}
