/*
 * Hosts the account settings screen: it inflates a single frame layout and places into it an
 * AccountSettingsFragment created with the "FROM_DEEPLINK" source marker.
 */
package kr.co.lantadex.ui.settings.account

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

internal class AccountSettingsActivity :
    BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        setFragment(AccountSettingsFragment.newInstance("FROM_DEEPLINK"))
    }
}
