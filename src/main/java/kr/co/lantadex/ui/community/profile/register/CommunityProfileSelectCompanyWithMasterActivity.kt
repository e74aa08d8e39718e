package kr.co.lantadex.ui.community.profile.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class CommunityProfileSelectCompanyWithMasterActivity: BaseActivity() {

    companion object {

        private const val ARGUMENT = "COMMUNITY_PROFILE_SELECT_COMPANY_WITH_MASTER_ARGUMENT_KEY"

        /**
         * Unlike CommunityProfileSelectCompanyActivity, the argument here is required.
         */
        fun newIntent(context: Context, argument: CommunityProfileSelectCompanyWithMasterFragment.Argument) =
                Intent(context, CommunityProfileSelectCompanyWithMasterActivity::class.java).putExtra(ARGUMENT, argument)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)
        // Can still be null if the activity is started without newIntent; newInstance takes a
        // non-null argument, so that null throws here and never reaches the fragment.
        val argument = intent.getParcelableExtra<CommunityProfileSelectCompanyWithMasterFragment.Argument>(ARGUMENT)
        setFragment(CommunityProfileSelectCompanyWithMasterFragment.newInstance(argument))
    }

}
