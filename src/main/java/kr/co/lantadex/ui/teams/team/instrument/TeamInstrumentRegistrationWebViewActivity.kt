/*
 * Shows the team payment-method registration page in a WebView and acts as the presenter's view.
 * Callers start it with the Intent from newIntent, which packs the launch values into a parcelable
 * Argument. onCreate inflates the layout, reads that Argument and passes its values to the
 * presenter, which then calls initAppBar and initWebView. Reaching the completion URL sets
 * RESULT_OK and finishes; closing from the app bar finishes without setting a result.
 */
package kr.co.lantadex.ui.teams.team.instrument

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebViewClient
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.binding.WebviewBinding
import kr.co.lantadex.ui.base.activity.BaseActivity

class TeamInstrumentRegistrationWebViewActivity : BaseActivity(), TeamInstrumentRegistrationPresenter.InstrumentView {
    private lateinit var binding: WebviewBinding

    /**
     * The presenter is created lazily on first use in onCreate, once the activity exists to serve
     * as its view.
     */
    private val presenter: TeamInstrumentRegistrationPresenter by lazy {
        TeamInstrumentRegistrationPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the Argument extra is missing, the screen closes at once instead of loading a page.
        intent.getParcelableExtra<Argument>("TEAM_INSTRUMENT_REGISTRATION_ARGUMENT_KEY")?.apply {
            presenter.onCreate(title, bookId, campaign, channel, addRedirectUrl)
        } ?: finish()
    }

    override fun initAppBar(title: String) {
        binding.appBar.title(title).navigationIcon(R.drawable.icon_close_m).onNavigate {
            finish()
        }
    }

    override fun initWebView(webViewClient: WebViewClient, url: String, header: Map<String, String>) {
        // The client must be set before loadUrl so that navigations from the page are checked for
        // the completion URL.
        WebViewHelper.initialize(binding.webview, webViewClient)
        binding.webview.loadUrl(url, header)
    }

    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun finishActivity() {
        finish()
    }

    @Parcelize
    data class Argument(
        val title: String,
        val bookId: Long,
        val campaign: String?,
        val channel: String?,
        val addRedirectUrl: Boolean,
    ) : Parcelable

    companion object {
        /**
         * addRedirectUrl defaults to false, so no redirect parameter is added unless the caller
         * asks for one.
         */
        fun newIntent(
            context: Context,
            title: String,
            bookId: Long,
            campaign: String?,
            channel: String?,
            addRedirectUrl: Boolean = false,
        ): Intent =
            Intent(context, TeamInstrumentRegistrationWebViewActivity::class.java)
                .putExtra("TEAM_INSTRUMENT_REGISTRATION_ARGUMENT_KEY", Argument(title, bookId, campaign, channel, addRedirectUrl))
    }
}
