/*
 * Shows a bottom sheet that invites an expert to add academic history. Construction inflates the
 * layout into this view, then builds the highlighted title and wires the shared bottom button. The
 * button's callbacks either just dismiss the sheet or, on confirm, log an analytics event, record
 * an in-app entry point, open the academic history add screen for the same profile and then
 * dismiss the sheet.
 */
package kr.co.lantadex.ui.main.sheet.expert.academy

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertAcademicHistoryBottomSheetBinding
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

class ExpertAcademicHistoryBottomSheet(
    env: DialogHost,
    private val profile: ExpertProfile,
    private val showAgainArgument: ShowAgainArgument,
    hasNextField: Boolean
) : BaseView(env) {

    lateinit var resourceManager: ResourceProvider

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child. It is declared
     * above the init block, so binding already exists when bindTitle runs.
     */
    private val binding = ExpertAcademicHistoryBottomSheetBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Analytics value sent with the "next" event: the literal "nextField" when the caller passes
     * hasNextField, otherwise null.
     */
    private val nextField: String? = if (hasNextField) "nextField" else null

    init {
        bindTitle()
        bindBottomButton()
    }

    private fun bindTitle() = binding.run {
        // The title has three pieces: the first formatted string with the profile name (empty when
        // null) shortened by ellipsis(5), then a space, then the second string colored
        // secondary100. The third string is appended directly after it with no separating space.
        txtTitle.text = SpannableStringBuilder()
            .append(
                String.format(
                    resourceManager.getString(R.string.expert_academic_history_bottom_sheet_title_1),
                    profile.name.orEmpty().ellipsis(5)
                )
            )
            .append(" ")
            .inSpans(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100))) {
                append(resourceManager.getString(R.string.expert_academic_history_bottom_sheet_title_2))
            }
            .append(resourceManager.getString(R.string.expert_academic_history_bottom_sheet_title_3))
    }

    private fun bindBottomButton() {
        // The tag "eduHalfPopup" is the same name PayloadLogger uses in openAddScreen. Of the two
        // callbacks, one opens the add screen and the other only dismisses the sheet.
        binding.boxBottom.bind(
            ExpertInduceBottomSheetButton.Argument(
                showAgainArgument,
                "eduHalfPopup",
                resourceManager.getString(R.string.expert_academic_history_bottom_sheet_confirm_button),
                { openAddScreen() },
                { closeSheet() }
            )
        )
    }

    private fun openAddScreen() {
        PayloadLogger("eduHalfPopup").log("next", nextField)
        // Set before startActivity, so the entry point is recorded before the add screen is
        // launched.
        InAppEntryPointHolder.point = "pr_popup_app_connect_edu"
        startActivity(
            context,
            ProfileNavigationIntentFactory(context).getAcademicHistoryAddIntent(
                profile,
            )
        )
        closeSheet()
    }

    private fun closeSheet() {
        activity.bottomSheet.dismissSheet()
    }
}
