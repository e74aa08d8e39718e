/*
 * Edits one career entry as the view side of CareerEditPresenter2: the overridden view methods
 * update the description field and guide box, post the updated profile as the activity result, and
 * open confirm or picker dialogs. Button clicks from those dialogs come back through the listener
 * overrides below. Those overrides tell dialogs apart by checking which fragment tag is currently
 * registered, then forward to the presenter. A delete request is held in pendingRequest from the
 * moment its dialog is shown until its positive click. presenter is lateinit, so it must be
 * assigned before loadPresenter or any dialog callback runs.
 */
package kr.co.lantadex.ui.expert.update.career

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.CareerEditRequest

class CareerEditActivity : AbstractCareerEditActivity(), VerticalButtonAreaListener,
    CareerPickerDialog.CareerSetListener, CareerEditPresenter2.CareerEditView {

    /**
     * Written by showDeleteConfirmDialog and read on the delete dialog's positive click; nothing
     * in this class resets it to null.
     */
    private var pendingRequest: CareerEditRequest? = null

    companion object {
        /**
         * Every parameter except context has a default, and all of them, nulls included, go into
         * one Argument under "CAREER_EDIT_ARGUMENT_KEY".
         */
        fun newIntent(
            context: Context,
            profileId: Long? = null,
            career: Career? = null,
            jobCategoryId: Long? = null,
            jobSeekingStatus: String? = null,
            focusDescription: Boolean = false,
            logCategory: String? = null,
            logLabel: String? = null,
            campaignCode: String? = null
        ): Intent =
            Intent(context, CareerEditActivity::class.java)
                .putExtra(
                    "CAREER_EDIT_ARGUMENT_KEY",
                    AbstractCareerEditActivity.Argument(
                        profileId,
                        career,
                        jobCategoryId,
                        jobSeekingStatus,
                        focusDescription,
                        logCategory,
                        logLabel,
                        campaignCode
                    )
                )
    }

    /**
     * Reading this before it is assigned, through loadPresenter or a dialog callback, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CareerEditPresenter2

    /**
     * Returns the same instance, so CareerEditPresenter2 must be usable as a CareerEditPresenter.
     */
    override fun loadPresenter(): CareerEditPresenter {
        return presenter
    }

    override fun setDescriptionPlaceholder(placeholder: String) {
        binding.inputDescription.placeholder = placeholder
    }

    override fun setDescriptionGuideVisibility(isVisible: Boolean) {
        binding.boxDescriptionGuide.isVisible = isVisible
    }

    override fun setDescriptionGuideTitle(title: SpannableStringBuilder) {
        binding.txtDescriptionGuideTitle.text = title
    }

    override fun setDescriptionGuideContents(contents: String?) {
        binding.txtDescriptionGuideContents.text = contents
    }

    /**
     * Only sets the result; the activity is not finished here, so the caller receives the profile
     * when the screen closes by other means.
     */
    override fun onProfileUpdated(profile: ExpertProfile) {
        val resultIntent = Intent()
        resultIntent.putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * The "DIALOG_TAG_SAVE" tag is what the horizontal click handlers look up to route both
     * buttons to the save handling.
     */
    override fun showSaveConfirmDialog(message: String) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(message))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(R.string.expert_edit_career_description_empty_back),
                    getString(R.string.expert_edit_career_description_empty_save)
                )
            )
            .show(supportFragmentManager, "DIALOG_TAG_SAVE")
    }

    /**
     * The third resource id is ignored, and the second button always reads word_cancel. The
     * request is stored before showing so that the positive click can still reach it.
     */
    override fun showDeleteConfirmDialog(
        messageResId: Int,
        positiveButtonTextResId: Int,
        @Suppress("UNUSED_PARAMETER") ignored: Int,
        careerRequest: CareerEditRequest
    ) {
        pendingRequest = careerRequest
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(messageResId)))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(positiveButtonTextResId),
                    getString(R.string.word_cancel)
                )
            )
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(supportFragmentManager, "DIALOG_TAG_DELETE")
    }

    /**
     * The choice comes back through onCareerSet, because this activity implements
     * CareerSetListener and the dialog adopts its host as listener in onAttach.
     */
    override fun showSelectMainCareerDialog(careers: List<Career>) {
        CareerPickerDialog.newInstance(careers)
            .show(supportFragmentManager, CareerPickerDialog::class.java.simpleName)
    }

    /**
     * Has a single confirm button in a vertical area; vertical dialog clicks are handled below by
     * only dismissing.
     */
    override fun showDeleteUnavailableDialog(messageResId: Int) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(messageResId)))
            .setButtonArgument(
                ButtonArea.Vertical(
                    getString(R.string.word_confirm),
                    null
                )
            )
            .show(supportFragmentManager, "DIALOG_TAG_DELETE_UNAVAILABLE")
    }

    // CareerPickerDialog
    override fun onCareerSet(career: Career) {
        // Forwards the picked career to the presenter as the new main career.
        presenter.onSelectMainCareer(career)
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The delete tag is checked first, so if both dialogs are registered only the delete path
        // runs. A null pendingRequest forwards nothing. super runs afterwards in every case.
        when {
            supportFragmentManager.findFragmentByTag("DIALOG_TAG_DELETE") != null -> {
                pendingRequest?.let { presenter.onClickPositiveFromDeleteConfirmDialog(it) }
            }
            supportFragmentManager.findFragmentByTag("DIALOG_TAG_SAVE") != null -> {
                presenter.onClickPositiveFromSaveConfirmDialog()
            }
        }
        super.onClickPositiveFromHorizontalModuleDialog(dialog)
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        // Only the save dialog has a negative action, so cancel on the delete dialog goes straight
        // to super.
        when {
            supportFragmentManager.findFragmentByTag("DIALOG_TAG_SAVE") != null -> {
                presenter.onClickNegativeFromSaveConfirmDialog()
            }
        }
        super.onClickNegativeFromHorizontalModuleDialog(dialog)
    }

    /**
     * Vertical dialogs carry no presenter action, so both of their buttons only dismiss.
     */
    override fun onClickPositiveFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onClickNeutralFromVerticalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

}
