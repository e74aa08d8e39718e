/*
 * Supplies banish-specific string resources and a banish presenter to the inherited member-edit
 * fragment. The gathering id reaches it through the arguments bundle, under the same key the
 * activity reads from its intent.
 */
package kr.co.lantadex.ui.gathering.setttings.members

import android.os.Bundle
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.gathering.GatheringHelper
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragment
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberPresenter

class GatheringBanishFragment : GatheringMemberEditFragment(), GatheringBanishPresenter.BanishView {

    companion object {
        /**
         * Storing the id in arguments lets it survive when the system recreates the fragment.
         */
        fun newInstance(gatheringId: Long): GatheringBanishFragment {
            val args = Bundle().apply {
                putLong("GATHERING_ID_INTENT_KEY", gatheringId)
            }
            val fragment = GatheringBanishFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be injected before providePresenter runs, because the presenter receives it directly
     * and lateinit access before assignment throws.
     */
    @Inject
    lateinit var gatheringMemberHelper: GatheringHelper

    override val titleRes: Int
        get() = R.string.gathering_settings_banish
    override val guideRes: Int
        get() = R.string.gathering_settings_banish_guide
    override val confirmTitleRes: Int
        get() = R.string.gathering_banish_confirm_title
    override val confirmGuideRes: Int
        get() = R.string.gathering_banish_confirm_guide
    override val confirmButtonRes: Int
        get() = R.string.word_banish
    override val emptyRes: Int
        get() = R.string.gathering_banish_empty

    /**
     * Hands the presenter the inherited subscription container, this fragment as its view, and the
     * injected helper.
     */
    override fun providePresenter(): GatheringMemberPresenter {
        return GatheringBanishPresenter(
            subscription,
            this,
            gatheringMemberHelper
        )
    }
}
