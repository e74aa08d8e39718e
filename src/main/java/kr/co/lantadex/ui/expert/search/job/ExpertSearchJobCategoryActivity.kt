/*
 * Hosts ExpertSearchJobCategoryFragment inside a single frame layout. newIntent packs two
 * Parcelables into the intent: the fragment's own Argument and the CommonArgument read by
 * AbstractSearchJobCategoryFragment. onCreate unpacks both under the same keys to build the
 * fragment. If the frame already holds an ExpertSearchJobCategoryFragment, that instance is kept
 * and the newly built one is discarded.
 */
package kr.co.lantadex.ui.expert.search.job

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchJobCategoryActivity : BaseActivity() {

    companion object {

        fun newIntent(
                context: Context,
                ordinalIndex: Int,
                ordinalProfileId: Long?,
                selectedJobCategoryIds: List<Long>,
                hasJobCategories: Boolean,
                confirmOnBack: Boolean = false,
                hasSkills: Boolean = true,
                hasSearch: Boolean = true,
                logParameterValue: String? = null,
                logged: Boolean = true
        ): Intent {
            // The first Argument field is always an empty list here. The caller's
            // selectedJobCategoryIds travel only in CommonArgument as originalJobCategoryIds, and
            // ordinalIndex is wrapped in an Ordinal.
            return Intent(context, ExpertSearchJobCategoryActivity::class.java)
                    .putExtra(
                            "EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                            ExpertSearchJobCategoryFragment.Argument(
                                    emptyList(),
                                    hasJobCategories,
                                    confirmOnBack,
                                    hasSkills,
                                    hasSearch,
                                    logParameterValue,
                                    logged
                            )
                    )
                    .putExtra(
                            "COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY",
                            AbstractSearchJobCategoryFragment.CommonArgument(
                                    ordinal = AbstractSearchJobCategoryFragment.Ordinal(ordinalIndex),
                                    profileId = ordinalProfileId,
                                    originalJobCategoryIds = selectedJobCategoryIds
                            )
                    )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frame)

        // Both keys must match those written by newIntent; a missing extra throws here.
        val commonArgument = intent.getParcelableExtra<AbstractSearchJobCategoryFragment.CommonArgument>("COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY")!!

        val expertArgument = intent.getParcelableExtra<ExpertSearchJobCategoryFragment.Argument>("EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY")!!

        // Built unconditionally, even when the check below ends up not using it.
        val newFragment = ExpertSearchJobCategoryFragment.newInstance(commonArgument, expertArgument)

        val prevFragment = supportFragmentManager.findFragmentById(R.id.box_fragment)

        // The check is by type, not by null. Any other fragment in box_fragment is replaced, while
        // an existing ExpertSearchJobCategoryFragment stays as it is.
        if (prevFragment is ExpertSearchJobCategoryFragment) {
            // DO NOTHING
        } else {
            setFragment(newFragment)
        }
    }
}
