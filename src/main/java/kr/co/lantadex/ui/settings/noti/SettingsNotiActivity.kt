/*
 * Hosts the notification settings screen as a single fragment inside a frame layout.
 */
package kr.co.lantadex.ui.settings.noti

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class SettingsNotiActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_frame)

    // After recreation the fragment manager restores the fragment, so a new one is added only when
    // none exists.
    var fragment = supportFragmentManager.findFragmentById(R.id.box_fragment) as SettingsNotiFragment?
    if(fragment == null) {
      fragment = SettingsNotiFragment.newInstance(fromSource)
      setFragment(fragment)
    }
  }
}
