/*
 * Shows one web page in a full-screen web view, opened from a URL passed in the launch intent.
 * onCreate inflates the layout, reads the URL argument and finishes if it is missing, then builds
 * the toolbar and web view. Links tapped in the page are routed by NowWebViewClient. File uploads
 * go through a WebViewFileChooser that is shared by the chrome client and onActivityResult, which
 * hands the picked file back to the page. Back presses walk the web view's history before leaving
 * the activity.
 */
package kr.co.lantadex.ui.now

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.webkit.WebChromeClient
import kr.co.lantadex.R
import kr.co.lantadex.binding.WebviewNowBinding
import kr.co.lantadex.common.constant.RememberUrls
import kr.co.lantadex.common.network.MainTabHelper
import kr.co.lantadex.common.network.WebViewHelper
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.web.WebViewFileChooser

class NowPostDetailWebViewActivity : BaseActivity() {
    companion object {
        /**
         * The URL is wrapped in Argument under the same key that initState reads, so the two keys
         * must stay equal.
         */
        fun newIntent(context: Context, url: String): Intent = Intent(context, NowPostDetailWebViewActivity::class.java)
            .putExtra("WEB_VIEW_NOW_ARGUMENT_KEY", Argument(url))
    }

    private lateinit var binding: WebviewNowBinding

    private val fileChooser = WebViewFileChooser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebviewNowBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        MainTabHelper.handleMainTabArgument(intent)
        initState()
        // finish() inside initState does not stop onCreate, so without this return setupViews
        // would read the uninitialized argument and throw.
        if (isFinishing) return
        setupToolbar()
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File chooser result
        if (requestCode == 10018) {
            handleFileChooserResult(resultCode, data)
        }
    }

    override fun onBackPressed() {
        // While the page has history, back steps back within it. The toolbar's navigate action
        // reuses this method, so it behaves the same way.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return
        }

        super.onBackPressed()
    }

    private lateinit var argument: Argument
    private fun initState() {
        intent.getParcelableExtra<Argument>("WEB_VIEW_NOW_ARGUMENT_KEY")?.let {
            argument = it
        } ?: run { finish() }
    }

    private fun setupToolbar() {
        binding.appBar.showBorder()
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .setImageTitle(R.drawable.image_logo_remember)
            .onNavigate { onBackPressed() }
    }

    private fun setupViews() {
        WebViewHelper.initialize(binding.webview, NowWebViewClient())
        binding.webview.webChromeClient = NowPostDetailWebChromeClient(this, fileChooser)

        val url = argument.url
        // The access token is only sent to trusted hosts
        if (RememberUrls.isTrustedUrl(url)) {
            // The stored access token is sent as a header on this first load only. Untrusted URLs
            // are loaded without any header.
            val header = mapOf("Authorization" to "Token token=${SessionPreferences2.getString("ACCESS_TOKEN")}")
            binding.webview.loadUrl(url, header)
        } else {
            binding.webview.loadUrl(url)
        }
    }

    private fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // With no pending page callback there is nowhere to deliver the file, so the
                // result is dropped.
                if (!fileChooser.hasFilePathCallback()) return

                val resultData = data ?: Intent()
                // When the returned intent carries no URI, the chooser's photoUri is put in its
                // place so that parseResult still yields a file.
                if (resultData.data == null) resultData.data = fileChooser.photoUri
                fileChooser.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, resultData))
            }

            else -> {
                // Any non-OK result clears both the pending callback and the upload file, so the
                // next chooser starts fresh.
                fileChooser.resetFilePathCallback()
                fileChooser.resetUploadFile()
            }
        }
    }

    /**
     * Only the URL is parcelled. createFromParcel asserts that it is non-null and throws on a null
     * string.
     */
    data class Argument(val url:String) :Parcelable{
                override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument = Argument(parcel.readString()!!)

            override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
        }
    }
}
