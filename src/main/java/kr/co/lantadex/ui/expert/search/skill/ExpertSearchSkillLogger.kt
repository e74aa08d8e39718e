/*
 * Sends entry and save events for the skill search screen through PayloadLogger. The action value
 * and the save payload depend on whether the profile started with any skills.
 */
package kr.co.lantadex.ui.expert.search.skill

import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.profile.ProfileJobInfoPayload

class ExpertSearchSkillLogger(
	private val logger: PayloadLogger,
	private val enterSource: String? = null,
	private var initialSkills: List<Skill> = emptyList(),
	private var profileFlag: Boolean? = false
) : ExpertSearchSkillPresenter.Logger {

	enum class Action(val rawValue: String) {
		ENTER("entry"),
		SAVE("save")
	}

	override fun logEnter() {
		logger.log(Action.ENTER.rawValue, resolveActionValue(Action.ENTER))
	}

	override fun logSave(selectedSkills: List<Skill>) {
		logger.log(Action.SAVE.rawValue, resolveActionValue(Action.SAVE), buildProfilePayload(selectedSkills))
	}

	/**
	 * ENTER logs the enter source, which may be null. SAVE logs "add" when there were no initial
	 * skills and "edit" otherwise.
	 */
	private fun resolveActionValue(action: Action): String? = when (action) {
		Action.ENTER -> {
			enterSource
		}
		Action.SAVE -> {
			if (initialSkills.isEmpty()) {
				"add"
			} else {
				"edit"
			}
		}
	}

	/**
	 * Only one of the two flags is set; the other stays null. With no initial skills, added is
	 * true when any skill is selected. With initial skills [A, B], edited is false for [B, A] and
	 * true for [A, C] or [A].
	 */
	private fun buildProfilePayload(skills: List<Skill>): Payload {
		val isSkillAdded = if (initialSkills.isEmpty()) {
			initialSkills.size != skills.size
		} else {
			null
		}
		val isSkillEdited = if (initialSkills.isNotEmpty()) {
			initialSkills.size != skills.size || !initialSkills.containsAll(skills)
		} else {
			null
		}
		return ProfileJobInfoPayload(profileFlag, isSkillAdded, isSkillEdited)
	}
}
