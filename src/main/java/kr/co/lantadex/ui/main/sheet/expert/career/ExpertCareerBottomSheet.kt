/*
 * Shows a bottom sheet that invites an expert to add past career entries. Construction inflates
 * the layout into this view, then builds the colored title and binds the shared bottom button with
 * two callbacks. Confirming logs "next" under "careerHalfPopup", records the career entry point,
 * opens the career add screen for this profile and dismisses the sheet. The other callback only
 * dismisses it.
 */
package kr.co.lantadex.ui.main.sheet.expert.career

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCareerBottomSheetBinding
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.career.main.ProfileNavigationIntentFactory
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton
import kr.co.lantadex.util.intent.ActivityStarter.startActivity
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.ellipsis

class ExpertCareerBottomSheet(
    env: DialogHost,
    private val profile: ExpertProfile,
    private val showAgainArgument: ShowAgainArgument,
    hasNextField: Boolean
) : BaseView(env) {

    lateinit var resourceManager: ResourceProvider

    private val binding = ExpertCareerBottomSheetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Analytics value for the "next" event: the literal "nextField" if hasNextField was true, else
     * null.
     */
    private val nextField: String? = if (hasNextField) "nextField" else null

    init {
        bindTitle()
        bindBottomButton()
    }

    private fun bindTitle() = binding.run {
        // Built like the academic title, but here a space separates the colored second string from
        // the third. The name is still null-safe and shortened with ellipsis(5).
        txtTitle.text = SpannableStringBuilder()
            .append(
                String.format(
                    resourceManager.getString(R.string.expert_career_bottom_sheet_title_1),
                    profile.name.orEmpty().ellipsis(5)
                )
            )
            .append(" ")
            .inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100))) {
                append(resourceManager.getString(R.string.expert_career_bottom_sheet_title_2))
            }
            .append(" ")
            .append(resourceManager.getString(R.string.expert_career_bottom_sheet_title_3))
    }

    private fun bindBottomButton() {
        // "careerHalfPopup" matches the logger name used in openAddScreen. Of the callbacks, one
        // starts the add flow and the other just closes the sheet.
        binding.boxBottom.bind(
            ExpertInduceBottomSheetButton.Argument(
                showAgainArgument,
                "careerHalfPopup",
                resourceManager.getString(R.string.expert_career_bottom_sheet_confirm_button),
                { openAddScreen() },
                { closeSheet() }
            )
        )
    }

    private fun openAddScreen() {
        PayloadLogger("careerHalfPopup").log("next", nextField)
        // Assigned before startActivity, so the entry point is set before the career add screen is
        // launched.
        InAppEntryPointHolder.point = "pr_popup_app_connect_career_past"
        startActivity(
            context,
            ProfileNavigationIntentFactory(context).getCareerAddIntent(
                profile,
            )
        )
        // Dismissal comes after startActivity, so the sheet closes only once the add screen has
        // been requested.
        closeSheet()
    }

    private fun closeSheet() {
        activity.bottomSheet.dismissSheet()
    }
}
