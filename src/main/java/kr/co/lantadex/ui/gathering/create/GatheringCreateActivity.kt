/*
 * Picks the first screen of gathering creation from an entry tag and shows it inside a frame
 * layout. newIntent parcels the tag and a log label as an Argument. onCreate reads that Argument
 * back, lets a non-empty fromSource override the parcelled tag, and shows either the name-entry
 * fragment or the guide fragment, which gets the log label.
 */
package kr.co.lantadex.ui.gathering.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class GatheringCreateActivity : BaseActivity() {

    companion object {

        const val FROM_LIST = "FROM_LIST"
        const val FROM_EMPTY = "FROM_EMPTY"
        const val FROM_MORE = "FROM_MORE"

        const val FROM_DEEPLINK_GUIDE = "FROM_DEEPLINK_GUIDE"
        const val FROM_DEEPLINK_CREATE = "FROM_DEEPLINK_CREATE"

        /**
         * Callers pass one of the FROM_ constants, and this extra key must match the key read in
         * onCreate.
         */
        fun newIntent(context: Context, from: String, logLabel: String): Intent =
            Intent(context, GatheringCreateActivity::class.java)
                .putExtra("GATHERING_CREATE_ARGUMENT_KEY", Argument(from, logLabel))
    }

    @Parcelize
    data class Argument(val from: String, val logLabel: String) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val argument = intent.getParcelableExtra<Argument>("GATHERING_CREATE_ARGUMENT_KEY")

        val from = if (fromSource.isNullOrEmpty()) argument?.from.orEmpty() else fromSource!!

        val logLabel = argument?.logLabel

        // FROM_EMPTY, FROM_LIST and FROM_DEEPLINK_CREATE skip the guide. Any other tag, including
        // an empty one when no Argument was sent, shows the guide.
        when (from) {
            FROM_EMPTY, FROM_LIST, FROM_DEEPLINK_CREATE -> setFragment(GatheringCreateNameFragment())
            FROM_MORE, FROM_DEEPLINK_GUIDE -> setFragment(GatheringGuideFragment.newInstance(logLabel))
            else -> setFragment(GatheringGuideFragment.newInstance(logLabel))
        }
    }
}
