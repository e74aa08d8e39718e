/*
 * Hosts the first screen of the master-based profile input flow. It reads the required Argument
 * from the intent and throws if it is missing. It then picks the required flow for
 * hasSelectableCompanies, takes its head node and shows that node's fragment for the profile. If
 * there is no head node or no fragment, the frame stays empty.
 */
package kr.co.lantadex.ui.expert.create.master

import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.common.FlowFactory

class ExpertCreateWithMasterInputActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        // The same key is used when the progress screen starts this activity, so both places must
        // agree on it.
        val argument = intent.getParcelableExtra<ExpertCreateWithMasterInputActivity.Argument>(
            "EXPERT_MASTER_INPUT_ARGUMENT_KEY")
                ?: throw IllegalArgumentException()

        val node = FlowFactory.getABTestMaster().getRequiredFlow(argument.hasSelectableCompanies).head
        node?.let {
            val fragment = it.getCurrentFragment(argument.profile)
            fragment?.let { setFragment(it) }
        }
    }

    /**
     * Passed between screens as a Parcelable through the Gson-based CREATOR.
     */
    data class Argument(val profile: ExpertProfile,
                        val hasSelectableCompanies: Boolean
    ) : AbstractParcel() {
        companion object {
            @JvmField
            val CREATOR = GsonCreator(Argument::class.java)
        }
    }
}
