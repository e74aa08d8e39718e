/*
 * Hosts a SettingsFragment in a frame layout and passes it fromSource and a navigation path read
 * from the launching Intent. Back presses go to the fragment first. The default behaviour runs
 * only when the fragment reports no back action of its own.
 */
package kr.co.lantadex.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class SettingsActivity : BaseActivity() {
    private lateinit var fragment: SettingsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // After recreation the fragment manager has already restored the fragment, so reusing it
        // avoids adding a second copy.
        val attached = supportFragmentManager.findFragmentById(R.id.box_fragment) as? SettingsFragment
        fragment = attached ?:
            SettingsFragment.newInstance(fromSource, intent.getStringExtra(SETTINGS_NAVIGATION_PATH_KEY))
        // 이미 붙어 있는 SettingsFragment가 없을 때만 새로 붙입니다.
        if (attached == null) {
            setFragment(fragment)
        }
    }

    override fun onBackPressed() {
        if (fragment.hasBackAction()) {
            fragment.onBack()
            return
        }
        super.onBackPressed()
    }

    enum class SettingsPath(val path: String) {
        NORMAL(path = "normal"),
        MODIFY_PASSWORD(path = "modify_password")
    }

    companion object {
        /**
         * This key is shared by newIntent and onCreate to pass the navigation path.
         */
        private const val SETTINGS_NAVIGATION_PATH_KEY = "SETTINGS_NAVIGATION_PATH_KEY"

        @JvmStatic
        fun newIntent(context: Context?, path: String): Intent {
            return Intent(context, SettingsActivity::class.java)
                .putExtra(SETTINGS_NAVIGATION_PATH_KEY, path)
        }
    }
}
