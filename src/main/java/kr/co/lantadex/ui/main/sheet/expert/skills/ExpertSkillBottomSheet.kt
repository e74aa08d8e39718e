/*
 * Shows a bottom sheet of suggested skills for an expert profile, lets the user pick up to 15 and
 * saves the picks as the profile's skill list. Each item view reports taps through a listener that
 * updates the shared selectedSkills set. That set drives the save button's enabled state, is
 * handed to the skill search screen by the direct-register entry, and is the saved payload. Saving
 * runs helper.updateProfile on an IO thread; on success the returned profile goes to onUpdated and
 * the sheet closes.
 */
package kr.co.lantadex.ui.main.sheet.expert.skills

import android.content.Intent
import android.view.LayoutInflater
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSkillBottomSheetBinding
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.main.sheet.expert.ExpertInduceBottomSheetButton
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.StringUtils
import rx.functions.Func0

class ExpertSkillBottomSheet(
    env: DialogHost,
    private val profile: ExpertProfile,
    private val suggestedSkills: List<Skill>,
    private val showAgainArgument: ShowAgainArgument,
    private val hideDirectRegister: Boolean,
    private val onUpdated: ((ExpertProfile) -> Unit)? = null
) : BaseView(env) {
    /**
     * Must be assigned before the save button is used, because saveSkills reads it and an unset
     * lateinit property throws on access.
     */
    lateinit var helper: ExpertProfileService

    /**
     * Holds the skills picked so far; being a set, adding an equal skill again does not grow it,
     * and its size is what the 15 limit checks.
     */
    private val selectedSkills = mutableSetOf<Skill>()
    private val logger = PayloadLogger(category = "skillHalfPopup")

    /**
     * Declared before the init block so it is already inflated when populateSkills runs, since
     * Kotlin runs initializers and init blocks in declaration order.
     */
    private val binding: ExpertSkillBottomSheetBinding =
        ExpertSkillBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        populateSkills()
    }

    private fun populateSkills() {
        with(binding) {
            // Clearing first keeps the columns from holding earlier views if this runs again.
            boxSkill1.removeAllViews()
            boxSkill2.removeAllViews()
            boxSkill3.removeAllViews()

            // Skills are spread over the three columns in turn
            val boxSkillList = listOf(boxSkill1, boxSkill2, boxSkill3)
            suggestedSkills.withIndex().forEach { indexedValue ->
                val index = indexedValue.index % 3
                val skillView = createSkillItem(indexedValue.value)
                boxSkillList[index].addView(skillView)
            }

            // The direct-register entry is appended to the third column after its skills, so it
            // sits at the end of that column.
            if (hideDirectRegister.not()) {
                addDirectRegisterButton()
            }

            bindTitle()
            bindBottomButton()
            // Runs last so the save button starts disabled while the selection is empty.
            updateSaveButton()
        }
    }

    private fun createSkillItem(skill: Skill): ExpertSkillBottomSheetItemView {
        return ExpertSkillBottomSheetItemView(context).apply {
            onSkillSelectedListener = object : ExpertSkillBottomSheetItemView.OnSkillSelectedListener {
                // At most 15 skills can be selected
                override fun canSelectSkill(): Boolean = selectedSkills.size < 15

                override fun onSkillSelected(skill: Skill) {
                    selectedSkills.add(skill)
                    updateSaveButton()
                }

                override fun onSkillDeselected(skill: Skill) {
                    selectedSkills.remove(skill)
                    updateSaveButton()
                }
            }
            // Bound after the listener is set, because the item view asks the listener whether a
            // selection is allowed.
            bind(skill)
        }
    }

    private fun addDirectRegisterButton() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_expert_skill_bottom_sheet_direct_register,
            binding.boxSkill3,
            false
        )
        binding.boxSkill3.addView(view)
        // Passes the current selection to the skill search screen so picks made here carry over,
        // then closes this sheet.
        view.throttleClick {
            logger.log("self", label = if (hideDirectRegister) {
                "nextField"
            } else {
                null
            })
            InAppEntryPointHolder.point = "pr_popup_app_connect_skills"
            ActivityStarter.startActivity(
                view.context,
                Intent(
                    view.context,
                    ExpertSearchSkillActivity::class.java
                ).putExtra(
                    "EXPERT_SEARCH_SKILL_ARGUMENT_KEY",
                    ExpertSearchSkillFragment.Argument(
                        profileId = profile.id,
                        jobCategories = profile.jobCategories.orEmpty(),
                        selectedSkills = selectedSkills.toList()
                    )
                )
            )
            activity.bottomSheet.dismissSheet()
        }
    }

    private fun updateSaveButton() {
        val isEnable = selectedSkills.isNotEmpty()
        binding.boxBottom.enableBtnSave(isEnable)
    }

    private fun bindTitle() {
        binding.txtTitle.text = String.format(
            ResourceUtil.getString(R.string.expert_skill_bottom_sheet_title),
            StringUtils.ellipsis(profile.name.orEmpty(), 5)
        )
    }

    private fun bindBottomButton() {
        binding.boxBottom.bind(
            ExpertInduceBottomSheetButton.Argument(
                showAgainArgument,
                "skillHalfPopup",
                resources.getString(R.string.expert_skill_bottom_sheet_confirm_button),
                { saveSkills() },
                { dismissSheet() }
            )
        )
    }

    private fun saveSkills() {
        // Only id and skills are set on a fresh profile, so the update carries just the selected
        // skill list, in the set's iteration order.
        val updatedProfile = ExpertProfile().apply {
            id = profile.id
            skills = selectedSkills.toList()
        }

        offView()
        subscription.add(
            RxThreadUtils.runOnIOThreadObservable(Func0 {
                helper.updateProfile(profile.id, updatedProfile)
            })
                .toNetworkObservable()
                .subscribe(
                    ::handleSaveSuccess,
                    ::handleSaveError
                )
        )
    }

    /**
     * Receives the profile returned by helper.updateProfile, not the partial one built in
     * saveSkills, and passes it to onUpdated before closing.
     */
    private fun handleSaveSuccess(updatedProfile: ExpertProfile) {
        onView()
        showToast(R.string.expert_skill_bottom_sheet_updated)
        logger.log(
            action = "save",
            label = if (hideDirectRegister) {
                "nextField"
            } else {
                null
            },
            payload = LogPayloadBuilder()
                .add("skillCount", selectedSkills.size)
                .build()
        )
        onUpdated?.invoke(updatedProfile)
        dismissSheet()
    }

    /**
     * Only reports the error; the sheet is not dismissed and selectedSkills keeps the current
     * picks.
     */
    private fun handleSaveError(error: Throwable) {
        showError(error)
    }

    private fun dismissSheet() {
        activity.bottomSheet.dismissSheet()
    }
}
