/*
 * Hosts SettingsNotiCommunityFragment inside the activity_frame layout.
 */
package kr.co.lantadex.ui.settings.noti.community

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class SettingsNotiCommunityActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        // On recreation the fragment manager restores the existing fragment, so a new one is set
        // only when box_fragment holds none, which avoids a duplicate.
        val fragment = supportFragmentManager.findFragmentById(R.id.box_fragment)
        if (fragment !is SettingsNotiCommunityFragment) {
            setFragment(SettingsNotiCommunityFragment())
        }
    }
}
