/*
 * Shows the "more" screen by inflating a frame layout and putting a MoreFragment into
 * R.id.box_fragment, unless one is already there; newIntent builds the Intent that opens this
 * activity.
 */
package kr.co.lantadex.ui.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.binding.FrameBinding
import kr.co.lantadex.ui.base.activity.BaseActivity

class MoreActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fragment manager brings fragments back when the activity is recreated, so this check
        // keeps a second MoreFragment from being added on top of a restored one.
        if (supportFragmentManager.findFragmentById(R.id.box_fragment) !is MoreFragment) {
            setFragment(MoreFragment())
        }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, MoreActivity::class.java)
    }
}
