/*
 * Keeps the skill selection for the skill bottom sheet and drives its view through SkillSheetView.
 * onViewCreated must be called first: it seeds the selection, sets the texts, enables or disables
 * confirm and fills the skill boxes. After that, each select or deselect event updates the list
 * and checks again whether confirm should be enabled, which needs at least two skills. Confirm,
 * skip and direct register pass the current selection to the view, which forwards it to the host.
 */
package kr.co.lantadex.ui.expert.update.enhancement.skill

import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.profile.ProfileSkillCountPayload
import kr.co.lantadex.util.resource.ResourceProvider

class ExpertEnhancementSkillPresenter(
    private val view: SkillSheetView,
    private val resources: ResourceProvider
) {

    /**
     * Seeded from the preselected skills, then changed by each select or deselect event.
     */
    private val selectedSkills = mutableListOf<Skill>()
    private val logger = PayloadLogger("crProfileCompletionSkillHalfPopUp")

    companion object {
        private const val MIN_SKILL_COUNT_LIMIT = 2
        private const val MAX_SKILL_COUNT_LIMIT = 15
    }

    interface SkillSheetView {
        fun setTitle(title: String)
        fun setBtnConfirm(text: String)
        fun setBtnConfirmEnable(enable: Boolean)
        fun setClickListeners()
        fun removeAllBoxSkillsView()
        fun addSkillToBoxSkill1(skill: Skill)
        fun addSkillToBoxSkill2(skill: Skill)
        fun addSkillToBoxSkill3(skill: Skill)
        fun addDirectRegisterButtonToBoxSkill3()
        fun dismissBottomSheet()
        fun notifyOnClickDirectRegister(selectedSkills: List<Skill>)
        fun notifyOnClickConfirm(selectedSkills: List<Skill>)
        fun notifyOnClickSkip()
    }

    fun onViewCreated(
        suggestedSkills: List<Skill>,
        selectedSkills: List<Skill>,
        confirmButton: String
    ) {
        this.selectedSkills.addAll(selectedSkills)

        // The title gets how many more skills are needed; with one preselected skill it receives 2
        // - 1 = 1. Inside this method, selectedSkills refers to the parameter, which shadows the
        // field.
        view.setTitle(
            title = resources.getString(R.string.expert_profile_enhancement_skill_bottom_sheet_title)
                .format(
                    MIN_SKILL_COUNT_LIMIT - selectedSkills.size,
                ),
        )
        view.setBtnConfirm(text = confirmButton)
        // Starts enabled only if enough skills are already preselected.
        view.setBtnConfirmEnable(this.selectedSkills.size >= MIN_SKILL_COUNT_LIMIT)
        view.setClickListeners()
        bindSkillBoxes(
            suggestedSkills = suggestedSkills,
            selectedSkills = selectedSkills
        )
        // Logs the preselected count, not the count after any user change.
        logger.log("exposure", payload = ProfileSkillCountPayload(selectedSkills.size))
    }

    /**
     * Caps the selection at 15: with 14 selected, one more is allowed; with 15, none.
     */
    fun canSelectSkill() = selectedSkills.size < MAX_SKILL_COUNT_LIMIT

    fun onSkillSelected(skill: Skill) {
        selectedSkills.add(skill)
        view.setBtnConfirmEnable(selectedSkills.size >= MIN_SKILL_COUNT_LIMIT)
    }

    fun onClickDeselected(skill: Skill) {
        // Removes only the first equal entry; a skill that is not in the list changes nothing, but
        // the button state is still checked again.
        selectedSkills.remove(skill)
        view.setBtnConfirmEnable(selectedSkills.size >= MIN_SKILL_COUNT_LIMIT)
    }

    fun onClickDirectRegister() {
        view.notifyOnClickDirectRegister(selectedSkills)
    }

    fun onClickConfirm() {
        // The host is notified before the sheet is dismissed, so it receives the selection while
        // the sheet is still open.
        view.notifyOnClickConfirm(selectedSkills)
        view.dismissBottomSheet()
    }

    fun onClickSkip() {
        view.notifyOnClickSkip()
        view.dismissBottomSheet()
    }

    private fun bindSkillBoxes(
        suggestedSkills: List<Skill>,
        selectedSkills: List<Skill>
    ) {
        // Clears the boxes first so that binding again does not duplicate items.
        view.removeAllBoxSkillsView()

        // Unique, not yet selected suggestions are spread over the three boxes in turn
        suggestedSkills
            .distinctBy { it.name }
            .filterNot { suggestedSkill ->
                selectedSkills.any { selectedSkill ->
                    suggestedSkill.name == selectedSkill.name
                }
            }.forEachIndexed { index, skill ->
                when (index % 3) {
                    // Suggestions are taken once per name, the first of each kept, and any name
                    // already preselected is skipped. With five remaining, indices 0 and 3 go to
                    // box 1, indices 1 and 4 go to box 2, and index 2 goes to box 3.
                    0 -> view.addSkillToBoxSkill1(skill)
                    1 -> view.addSkillToBoxSkill2(skill)
                    2 -> view.addSkillToBoxSkill3(skill)
                }
            }

        // Added after the loop, so the direct-register button is the last view in box 3.
        view.addDirectRegisterButtonToBoxSkill3()
    }
}
