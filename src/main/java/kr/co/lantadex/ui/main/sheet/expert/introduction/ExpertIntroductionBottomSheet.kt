/*
 * Builds a bottom-sheet view that prompts an expert to write an introduction, filling the title, a
 * guide sentence and a shared confirm/dismiss button bar from the profile and job categories at
 * construction. The guide is assembled from an intro line, the first job category, the career year
 * and the name, skipping the middle two when absent. Confirming logs, records an entry point,
 * opens the profile's introduction editor and closes the sheet; dismissing only closes it.
 */
package kr.co.lantadex.ui.main.sheet.expert.introduction

import android.view.LayoutInflater
import com.lantadex.util.toNoBreak
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertIntroductionBottomSheetBinding
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.career.main.ProfileNavigationIntentFactory
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.StringUtils

class ExpertIntroductionBottomSheet(
    env: DialogHost,
    private val profile: ExpertProfile,
    private val jobCategories: List<String>,
    private val showAgainArgument: ShowAgainArgument,
    isViewPager: Boolean
) : BaseView(env) {

    private val binding = ExpertIntroductionBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Extra label for the confirm log: "nextField" when shown inside a view pager, otherwise null,
     * so the standalone case logs "next" with a null label.
     */
    private val logLabel = if (isViewPager) "nextField" else null

    lateinit var resourceManager: ResourceProvider

    init {
        bindTitle()
        bindGuide()
        bindConfirmButton()
    }

    private fun bindTitle() {
        // A null name becomes an empty string and is then passed to StringUtils.ellipsis with a
        // limit of 5 before filling the title's placeholder.
        binding.txtTitle.text = String.format(
            ResourceUtil.getString(R.string.expert_introduction_bottom_sheet_title),
            StringUtils.ellipsis(profile.name.orEmpty(), 5)
        )
    }

    private fun bindGuide() {
        binding.txtGuide.text = StringBuilder().apply {
            val intro = resourceManager.getString(R.string.expert_introduction_bottom_sheet_preview_intro)
            append(intro.toNoBreak())

            // Only the first category is shown; an empty list leaves this part out.
            jobCategories.getOrNull(0)?.let {
                val category = String.format(resourceManager.getString(R.string.expert_introduction_bottom_sheet_preview_job_category), it)
                append(category.toNoBreak())
            }

            profile.careerYear?.also {
                val careerYear = String.format(resourceManager.getString(R.string.expert_introduction_bottom_sheet_preview_career_year), it)
                append(careerYear.toNoBreak())
            }

            val name = String.format(resourceManager.getString(R.string.expert_introduction_bottom_sheet_preview_name), profile.name)
            append(name.toNoBreak())
        }
    }

    private fun bindConfirmButton() {
        binding.boxBottom.bind(
            ExpertInduceBottomSheetButton.Argument(
                showAgainArgument,
                "introHalfPopup",
                resourceManager.getString(R.string.expert_introduction_bottom_sheet_confirm_button),
                onSave = { onConfirm() },
                onDismiss = { dismissSheet() }
            )
        )
    }

    private fun onConfirm() {
        PayloadLogger("introHalfPopup").log("next", logLabel)
        // Set before the editor activity is started, so the holder already carries this value when
        // the editor opens.
        InAppEntryPointHolder.point = "pr_popup_app_connect_intro"
        val intent = ProfileNavigationIntentFactory(context).getIntroductionEditIntent(profile)
        ActivityStarter.startActivity(context, intent)
        dismissSheet()
    }

    /**
     * Shared by the confirm path and the button bar's dismiss callback.
     */
    private fun dismissSheet() {
        activity.bottomSheet.dismissSheet()
    }
}
