/*
 * Gives the post-detail activity's web view the shared file-chooser behaviour, tied to that
 * activity and chooser.
 */
package kr.co.lantadex.ui.now

import kr.co.lantadex.util.web.FileChooserChromeClient
import kr.co.lantadex.util.web.WebViewFileChooser

class NowPostDetailWebChromeClient(activity: NowPostDetailWebViewActivity, fileChooser: WebViewFileChooser) : FileChooserChromeClient(activity, fileChooser)
