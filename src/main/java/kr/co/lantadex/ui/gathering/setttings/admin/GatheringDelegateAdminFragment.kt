/*
 * Lets the user choose a member to hand the gathering admin role to. It reuses
 * GatheringMemberEditFragment and supplies only string resources and a delegate-admin presenter.
 */
package kr.co.lantadex.ui.gathering.setttings.admin

import android.os.Bundle

import kr.co.lantadex.R
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragment
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberPresenter

class GatheringDelegateAdminFragment : GatheringMemberEditFragment(), GatheringDelegateAdminPresenter.GatheringDelegateAdminView {

    /**
     * Must be assigned before providePresenter runs; otherwise Kotlin throws
     * UninitializedPropertyAccessException when it is read.
     */
    lateinit var gatheringMemberHelper: GatheringHelper

    /**
     * Texts for the title, the guide, the confirm dialog, the confirm button and the empty list.
     */
    override val titleRes = R.string.gathering_settings_delegate_admin
    override val guideRes = R.string.gathering_settings_delegate_admin_guide
    override val confirmTitleRes = R.string.gathering_delegate_admin_confirm_title
    override val confirmGuideRes = R.string.gathering_delegate_admin_confirm_guide
    override val confirmButtonRes = R.string.word_delegate
    override val emptyRes = R.string.gathering_delegate_admin_empty

    /**
     * The presenter is returned as the base type, so the edit fragment calls action without
     * knowing it performs a delegation.
     */
    override fun providePresenter(): GatheringMemberPresenter = GatheringDelegateAdminPresenter(subscription, this, gatheringMemberHelper)
    
    companion object {
        fun newInstance(gatheringId: Long): GatheringDelegateAdminFragment {
            val args = Bundle()
            // Stored under the same key the activity reads from its intent.
            args.putLong("GATHERING_ID_INTENT_KEY", gatheringId)

            val fragment = GatheringDelegateAdminFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
