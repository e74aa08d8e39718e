/*
 * Binds the shared file-chooser chrome behaviour to the activity that hosts the bottom-navigation
 * web fragment.
 */
package kr.co.lantadex.ui.now

import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.web.FileChooserChromeClient
import kr.co.lantadex.util.web.WebViewFileChooser

class NowWithBottomNavigationChromeClient(
  fileCallback: WebViewFileChooser,
  activity: BaseActivity
) : FileChooserChromeClient(activity, fileCallback)
