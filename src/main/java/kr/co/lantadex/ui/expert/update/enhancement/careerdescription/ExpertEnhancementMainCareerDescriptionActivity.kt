/*
 * Hosts a screen for editing the description of an expert's main career, acting as a passive view.
 * onCreate reads a parcelled Argument from the launching intent and hands it to the injected
 * presenter, which then drives the UI through the setter and dialog methods below. Text changes,
 * the complete button, the toolbar menu, back presses and keyboard show or hide events are all
 * forwarded to the presenter. Two confirmation dialogs share one positive-button callback and are
 * told apart by their fragment tags. Results go back to the caller through setResult, and may
 * carry the updated profile.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityExpertEnhancementMainCareerDescriptionBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.KeyboardVisibilityListener

class ExpertEnhancementMainCareerDescriptionActivity : BaseActivity(), HorizontalButtonAreaListener,
    CareerDescriptionPresenter.CareerDescriptionView {

    companion object {
        /**
         * Extra keys for the launch argument and the result; newIntent and onCreate must use the
         * same ARGUMENT_KEY for the argument to be found.
         */
        private const val ARGUMENT_KEY = "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_ARGUMENT_KEY"
        private const val RESULT_KEY = "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_RESULT_KEY"

        /**
         * Launching through newIntent guarantees the Argument extra exists; without it, onCreate
         * finishes the activity at once.
         */
        fun newIntent(
            context: Context,
            profileId: Long,
            jobCategoryId: Long?,
            mainCareer: Career
        ): Intent =
            Intent(context, ExpertEnhancementMainCareerDescriptionActivity::class.java)
                .putExtra(
                    ARGUMENT_KEY, Argument(
                        profileId = profileId,
                        jobCategoryId = jobCategoryId,
                        mainCareer = mainCareer
                    )
                )
    }

    private lateinit var binding: ActivityExpertEnhancementMainCareerDescriptionBinding

    /**
     * Accessed in onCreate; being lateinit, it throws if injection has not happened by then.
     */
    @Inject
    lateinit var presenter: CareerDescriptionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExpertEnhancementMainCareerDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra closes the screen without calling the presenter; jobCategoryId reaches
        // the presenter still nullable.
        intent.getParcelableExtra<Argument>(ARGUMENT_KEY)?.run {
            presenter.onCreate(
                profileId,
                jobCategoryId,
                mainCareer
            )

        } ?: finish()
    }

    /**
     * Back presses are routed to the presenter instead of closing the screen; the default
     * behaviour is only reached through invokeSuperOnBackPressed.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The two lambdas forward keyboard show and hide events to the presenter; the listener is
     * added as an observer of this activity's lifecycle.
     */
    override fun addKeyboardVisibilityListener() =
        lifecycle.addObserver(
            KeyboardVisibilityListener(
                window,
                { presenter.onShowKeyboard() },
                { presenter.onHideKeyboard() }
            )
        )

    /**
     * Hides the navigation icon and adds a single text menu item, tinted with contents150, whose
     * click goes to the presenter.
     */
    override fun initToolbar(@StringRes menuResId: Int) {
        binding.appBar.hideNavigation().appendMenu(
            TextMenuItem(
                this,
                ContextCompat.getColor(this, R.color.contents150),
                getString(menuResId),
                { presenter.onClickMenu() }
            )
        )
    }

    override fun setTitle(title: SpannableStringBuilder) {
        binding.txtTitle.text = title
    }

    override fun setGuideTitle(title: SpannableStringBuilder) {
        binding.txtGuideTitle.text = title
    }

    override fun setGuideContents(contents: String?) {
        binding.txtGuideContents.text = contents
    }

    override fun setGuideVisibility(visible: Boolean) {
        binding.boxGuide.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDescription(description: String) {
        binding.inputDescription.text = description
    }

    override fun setDescriptionPlaceholder(placeholder: String) {
        binding.inputDescription.placeholder = placeholder
    }

    /**
     * Each edit of the description field is reported to the presenter with the new text.
     */
    override fun setDescriptionTextChangedListener() {
        binding.inputDescription.doAfterTextChanged { text ->
            presenter.onInputDescriptionChanged(text)
        }
    }

    override fun setDescriptionHelper(guide: SpannableStringBuilder) {
        binding.txtDescriptionHelper.text = guide
    }

    override fun setDescriptionCount(count: String) {
        binding.txtDescriptionCount.text = count
    }

    override fun setBtnCompleteListener() {
        binding.btnComplete.throttleClick { presenter.onClickComplete() }
    }

    override fun setBtnConfirmSquare(square: Boolean) {
        binding.btnComplete.setSquare(square)
    }

    override fun setBtnConfirmMargins(dimenResId: Int) {
        binding.btnComplete.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            (resources.getDimensionPixelSize(dimenResId)).let {
                // The dimension is converted to pixels once and applied to all four sides; for
                // example, a 16px dimension gives 16px of margin on each side.
                setMargins(it, it, it, it)
            }
        }
    }

    /**
     * The tag passed here is what onClickPositiveFromHorizontalModuleDialog later looks up to tell
     * which dialog was answered.
     */
    override fun showConfirmSkipDialog(
        @StringRes titleResId: Int,
        @StringRes description: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes negativeButtonTextResId: Int,
        tag: String
    ) {
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(titleResId),
                    description = getString(description)
                )
            )
            .setButtonArgument(
                buttonArgument = ButtonArea.Horizontal(
                    positiveButtonText = getString(positiveButtonTextResId),
                    negativeButtonText = getString(negativeButtonTextResId)
                )
            )
            .show(supportFragmentManager, tag)
    }

    /**
     * Builds the same kind of dialog as showConfirmSkipDialog; only the tag supplied by the caller
     * distinguishes the two.
     */
    override fun showConfirmCancelDialog(
        @StringRes titleResId: Int,
        @StringRes description: Int,
        @StringRes positiveButtonTextResId: Int,
        @StringRes negativeButtonTextResId: Int,
        tag: String
    ) {
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(titleResId),
                    description = getString(description)
                )
            )
            .setButtonArgument(
                buttonArgument = ButtonArea.Horizontal(
                    positiveButtonText = getString(positiveButtonTextResId),
                    negativeButtonText = getString(negativeButtonTextResId)
                )
            )
            .show(supportFragmentManager, tag)
    }

    /**
     * Gives the presenter a way to reach the default back behaviour, which the onBackPressed
     * override otherwise bypasses.
     */
    override fun invokeSuperOnBackPressed() {
        super.onBackPressed()
    }

    override fun scrollToInputField() {
        // Uses the field's y position within its parent as the vertical scroll offset, bringing
        // the field's top edge toward the top of the view.
        binding.scrollView.smoothScrollTo(0, binding.inputDescription.y.toInt())
    }

    /**
     * Only records the result; the caller receives it once the activity finishes.
     */
    override fun setResultOkWithUpdatedProfile(updatedProfile: ExpertProfile) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(RESULT_KEY, ExpertEnhancementMainCareerDescriptionResult(updatedProfile))
        )
    }

    /**
     * Returns RESULT_OK with no data, so a caller reading RESULT_KEY finds nothing.
     */
    override fun setResultOk() {
        setResult(Activity.RESULT_OK)
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // The shown dialog is identified by its fragment tag
        when {
            // The skip tag is checked first, so if both dialogs were present, only the skip
            // handler would run.
            supportFragmentManager.findFragmentByTag(
                ExpertEnhancementMainCareerDescriptionDialogType.CONFIRM_SKIP.toTag()
            ) != null -> presenter.onClickPositiveFromConfirmSkipDialog()

            supportFragmentManager.findFragmentByTag(
                ExpertEnhancementMainCareerDescriptionDialogType.CONFIRM_CANCEL.toTag()
            ) != null -> presenter.onClickPositiveFromCancelConfirmDialog()
        }

        // The dialog is dismissed in every case, including when neither tag matches.
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * The launch payload is parcelled by hand, so writeToParcel and createFromParcel must keep the
     * same field order.
     */
    data class Argument(
        val profileId: Long,
        val jobCategoryId: Long?,
        val mainCareer: Career
    ): Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(profileId)
            // A nullable Long is written as a presence flag followed by the value only when
            // present; for example, null writes just 0, and 42 writes 1 and then 42.
            if (jobCategoryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(jobCategoryId)
            }
            // Career writes its fields inline here, so createFromParcel reads it back with
            // Career.CREATOR at the same position.
            mainCareer.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> = object : Parcelable.Creator<Argument> {
                // Fields are read in write order; a flag of 0 skips the Long read and leaves
                // jobCategoryId null.
                override fun createFromParcel(source: Parcel): Argument = Argument(
                    profileId = source.readLong(),
                    jobCategoryId = source.readInt().takeIf { it != 0 }?.let { source.readLong() },
                    mainCareer = Career.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
            }
        }
    }
}
