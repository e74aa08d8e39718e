/*
 * Hosts a now screen inside a frame layout. newIntent packs a channel and an optional contents URL
 * into a NowFragment.Argument extra. onCreate unpacks that extra and shows a
 * NowWithBottomNavigationFragment built from it.
 */
package kr.co.lantadex.ui.now

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class NowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        val argument = intent.getParcelableExtra<NowFragment.Argument>(EXTRA_ARGUMENT)
        // An intent lacking this extra, such as one not built by newIntent, closes the activity at
        // once.
        if (argument == null) {
            finish()
        } else {
            setFragment(NowWithBottomNavigationFragment.newInstance(argument.channel, argument.contentsUrl))
        }
    }

    companion object {
        private const val EXTRA_ARGUMENT = "NOW_ACTIVITY_ARGUMENT_KEY"

        /**
         * Generates a Java overload without contentsUrl, which then defaults to null.
         */
        @JvmOverloads
        fun newIntent(context: Context, channel: String, contentsUrl: String? = null): Intent = Intent(context, NowActivity::class.java)
            .putExtra(EXTRA_ARGUMENT, NowFragment.Argument(channel, contentsUrl))
    }
}
