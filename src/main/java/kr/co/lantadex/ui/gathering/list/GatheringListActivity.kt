/*
 * Hosts a GatheringListFragment inside the shared frame layout, configured from a parcelable extra
 * that newIntent packs. Callers should build their intent through newIntent so that the extra key
 * and type match what onCreate reads back.
 */
package kr.co.lantadex.ui.gathering.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringListActivity : BaseActivity(){

    private lateinit var fragment: GatheringListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // A missing extra is tolerated: showToolbar then defaults to true and logLabel to null.
        val argument = intent.getParcelableExtra<Argument>(GATHERING_LIST_ARGUMENT_KEY)

        val showToolbar = argument?.showToolbar ?: true
        fragment = GatheringListFragment.newInstance(showToolbar, argument?.logLabel)
        setFragment(fragment)
    }

    companion object {
        private const val GATHERING_LIST_ARGUMENT_KEY = "GATHERING_LIST_ARGUMENT_KEY"

        fun newIntent(context: Context, showToolbar: Boolean, logLabel: String?): Intent {
            return Intent(context, GatheringListActivity::class.java)
                .putExtra(GATHERING_LIST_ARGUMENT_KEY, Argument(showToolbar, logLabel))
        }
    }

    /**
     * Private to this activity, so only newIntent can produce the extra that onCreate reads back.
     */
    @Parcelize
    private data class Argument(
        val showToolbar: Boolean,
        val logLabel: String?
    ): Parcelable
}
