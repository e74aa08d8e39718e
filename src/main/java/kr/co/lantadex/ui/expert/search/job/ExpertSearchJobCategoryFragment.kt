/*
 * Shows a job-category selection screen configured from two parcelled arguments, and once a
 * category is picked either returns a skill-search result at once or opens the skill search screen
 * and passes its result back. newInstance packs a common argument and an expert Argument into one
 * bundle, and setArguments copies the expert one into the private fields that later steer back
 * handling, logging and which path a selection takes. onJobCategorySelected uses bindSearchInput
 * to build the sub-category list, which is sent either in the immediate result or in the skill
 * screen's argument. onActivityResult forwards that screen's result under the same extra key.
 */
package kr.co.lantadex.ui.expert.search.job

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertSearchJobCategoryFragment : AbstractSearchJobCategoryFragment(), HorizontalButtonAreaListener {

	/**
	 * Copied from Argument.confirmWhenBackButtonPressed; when true, onBack shows a confirm dialog
	 * instead of finishing.
	 */
	private var confirmOnBack: Boolean = false
	/**
	 * When true, picking a category returns a result with no skills instead of opening the skill
	 * search screen.
	 */
	private var skipSkill: Boolean = false
	private var hasJobCategories: Boolean = false
	/**
	 * Handed unchanged to the skill search screen as the skills already chosen.
	 */
	private var selectedSkills: List<Skill> = emptyList()
	/**
	 * Label sent with every log event: "edit" when categories already exist, "add" otherwise, and
	 * null when sendLogLabel is false.
	 */
	private var logLabel: String? = null

	/**
	 * Default logger, replaced in setArguments only when logCategory is non-empty.
	 */
	private var logger = PayloadLogger("peJobSelect")

	@Parcelize
	data class Argument(
			val selectedSkills: List<Skill>,
			val hasJobCategories: Boolean,
			val confirmWhenBackButtonPressed: Boolean = false,
			val showCancelMenu: Boolean = true,
			val skipSkill: Boolean = false,
			val logCategory: String? = null,
			val sendLogLabel: Boolean = true,
			val campaign: String? = null
	) : Parcelable

	companion object {
		/**
		 * Both arguments share one bundle under fixed keys; setArguments here reads only the
		 * expert one.
		 */
		fun newInstance(commonArgument: AbstractSearchJobCategoryFragment.CommonArgument,
						expertArgument: Argument): ExpertSearchJobCategoryFragment
				= ExpertSearchJobCategoryFragment().apply {
			arguments = bundleOf("COMMON_SEARCH_JOB_CATEGORY_ARGUMENT_KEY" to commonArgument,
					"EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY" to expertArgument)
		}
	}

	override fun setArguments() {
		// A missing expert argument throws, so the bundle must carry it under this key, as
		// newInstance does.
		val expertArgument = arguments?.getParcelable<Argument>("EXPERT_SEARCH_JOB_CATEGORY_ARGUMENT_KEY")
				?: throw IllegalArgumentException()
		with(expertArgument) {
			if (!logCategory.isNullOrEmpty()) {
				// The non-empty check above makes the !! hold; a campaign payload is attached only
				// when campaign is non-null.
				logger = PayloadLogger(logCategory!!, campaign?.let { CampaignPayload(it) })
			}
			confirmOnBack = confirmWhenBackButtonPressed
			this@ExpertSearchJobCategoryFragment.skipSkill = this@with.skipSkill
			this@ExpertSearchJobCategoryFragment.hasJobCategories = this@with.hasJobCategories
			this@ExpertSearchJobCategoryFragment.selectedSkills = this@with.selectedSkills
			// Example: sendLogLabel true with hasJobCategories false gives "add"; sendLogLabel
			// false gives null whatever hasJobCategories is.
			logLabel = if (this@with.sendLogLabel) if (this@with.hasJobCategories) "edit" else "add" else null
			// The toolbar is set up here because showCancelMenu is only known once the argument
			// has been read.
			initToolbar(this@with.showCancelMenu)
		}
	}

	override fun onStart() {
		super.onStart()
		log("entry")
	}

	override fun hasBackAction(): Boolean = true

	override fun onBack() {
		if (confirmOnBack) {
			AlertDialogBuilder()
					.setTitleArgument(TitleArgument.Center(
							getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_title),
							getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description)))
					.setButtonArgument(ButtonArea.Horizontal(positiveButtonText = getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button),
							negativeButtonText = getString(R.string.word_cancel)))
					.show(childFragmentManager, AlertDialog::class.simpleName)
		} else {
			onFinish()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// 7005: result of the skill search screen started in setupList()
		if (requestCode == 7005 && resultCode == Activity.RESULT_OK) {
			val result = data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY")
			// The skill result is forwarded as-is under the same key, null if the extra was
			// missing, and this screen closes so its caller gets it directly.
			activityFrag.setResult(Activity.RESULT_OK, Intent().putExtra("EXPERT_SEARCH_SKILL_RESULT_KEY", result))
			onFinish()
		}
	}

	override fun log(action: String) {
		logger.log(action, logLabel)
	}

	override fun onJobCategorySelected() {
		log("click")
		if (skipSkill) {
			// Built with an empty skill list and false, and the sub-category list is empty when
			// nothing is selected.
			val result = ExpertSearchSkillFragment.Result(bindSearchInput(), emptyList(), false)
			activityFrag.setResult(Activity.RESULT_OK, Intent().putExtra("EXPERT_SEARCH_SKILL_RESULT_KEY", result))
			onFinish()
		} else {
			setupList()
		}
	}

	override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
		dialog.dismiss()
		onFinish()
	}

	/**
	 * Only closes the dialog and keeps the user on this screen.
	 */
	override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
		dialog.dismiss()
	}

	private fun initToolbar(showCancelMenu: Boolean) {
		binding.appBar.hideNavigation()
		if (showCancelMenu) {
			binding.appBar.appendMenu(
					TextMenuItem(context, ContextCompat.getColor(context, R.color.contents150),
							getString(R.string.word_cancel), {
								log("cancel")
								// Cancel sets RESULT_CANCELED with no data before finishing.
								activityFrag.setResult(Activity.RESULT_CANCELED)
								onFinish()
							}))
		}
	}

	// Original sub categories with the selected one inserted at its position; empty when nothing is selected
	private fun bindSearchInput(): List<JobSubCategory> {
		// Copied into a new mutable list so inserting the selection leaves the presenter's list
		// untouched.
		val subCategories = (presenter.originalJobSubCategories ?: emptyList()).toMutableList()
		subCategory?.let {
			// Example: originals [A, B] with index 2 give [A, B, X], and with index 1 give [A, X,
			// B]; the index must be between 0 and the original size.
			subCategories.add(ordinal.index, it)
			return subCategories.toList()
		}
		return emptyList()
	}

	private fun setupList() {
		// Kept apart from newJobSubCategories so the original size can tell whether the selection
		// was appended after the end.
		val allNewSubCategories = presenter.originalJobSubCategories ?: emptyList()
		val newJobSubCategories = bindSearchInput()
		ActivityStarter.startActivityForResult(compatible, Intent(context, ExpertSearchSkillActivity::class.java)
				.putExtra("EXPERT_SEARCH_SKILL_ARGUMENT_KEY",
						ExpertSearchSkillFragment.Argument(
								presenter.profileId,
								newJobSubCategories.map { it.id },
								selectedSkills,
								logJobCategories = !hasJobCategories,
								previousPage = "jobSelect",
								jobCategoryAdded = ordinal.index > allNewSubCategories.lastIndex
						)), 7005)
	}
}
