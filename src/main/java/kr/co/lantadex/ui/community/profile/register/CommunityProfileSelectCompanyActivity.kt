/*
 * Hosts the company-selection screen. newIntent stores an optional LogArgument (community id and
 * log label) as a Parcelable extra, and onCreate reads it back and passes it to
 * CommunityProfileSelectCompanyFragment, which does all the work inside the shared frame layout.
 */
package kr.co.lantadex.ui.community.profile.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.activity.BaseActivity

class CommunityProfileSelectCompanyActivity: BaseActivity() {

    data class LogArgument(
            val communityId: Long?,
            val logLabel: String?
    ): AbstractParcel() {
        companion object {
            @JvmField
            val CREATOR = GsonCreator(LogArgument::class.java)
        }
    }

    companion object {

        private const val ARGUMENT = "COMMUNITY_PROFILE_SELECT_COMPANY_ARGUMENT_KEY"

        fun newIntent(context: Context, argument: LogArgument? = null) =
                Intent(context, CommunityProfileSelectCompanyActivity::class.java).putExtra(ARGUMENT, argument)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // This is null when newIntent was called without an argument; the fragment accepts null.
        val argument = intent.getParcelableExtra<LogArgument>(ARGUMENT)
        setFragment(CommunityProfileSelectCompanyFragment.newInstance(argument))
    }

}
