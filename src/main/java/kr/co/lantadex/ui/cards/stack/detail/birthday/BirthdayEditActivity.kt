/*
 * Hosts the birthday editing screen as a passive view. onCreate reads the Profile wrapped in an
 * Argument extra and hands it to the presenter. The presenter then calls back through
 * BirthdayEditView to wire listeners and fill in the month, day, lunar and button state. User
 * input flows the other way, from click and checkbox listeners into presenter methods. Both number
 * pickers are fragments tagged with the enum name of their type, and picker results are routed by
 * checking which tagged fragment is in the fragment manager.
 */
package kr.co.lantadex.ui.cards.stack.detail.birthday

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.BirthdayEditBinding
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.dialog.picker.NumberPickerDialog

class BirthdayEditActivity : BaseActivity(), BirthdayEditPresenter.BirthdayEditView, HorizontalButtonAreaListener,
    NumberPickerDialog.NumberPickerListener {

    private lateinit var binding: BirthdayEditBinding

    /**
     * Assigned from outside this class. It is read in onCreate, so it must be set before onCreate
     * runs or the lateinit access throws.
     */
    lateinit var presenter: BirthdayEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BirthdayEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without the Argument extra there is no profile to edit, so the screen closes instead of
        // starting the presenter.
        val arg = intent.getParcelableExtra<Argument>(KEY_ARGUMENT)
        if (arg != null) {
            presenter.onCreate(arg.profile)
        } else {
            finish()
        }
    }

    override fun initToolbar(@StringRes titleResId: Int, @DrawableRes navigationIconResId: Int) {
        binding.appBar
            .title(titleResId)
            .onNavigate { onBackPressed() }
            .navigationIcon(navigationIconResId)
            .onNavigate { onBack() }

    }

    override fun setCheckedChangedListener() {
        binding.checkboxLunar.setOnCheckedChangeListener { isChecked ->
            presenter.onCheckLunarChanged(isChecked)
        }
    }

    /**
     * Only forwards events; the presenter decides what each click does, and Save does nothing
     * until both month and day are chosen.
     */
    override fun setClickListeners() {
        binding.inputMonth.setOnClickListener {
            presenter.onClickMonth()
        }
        binding.inputDay.setOnClickListener {
            presenter.onClickDay()
        }
        binding.btnSave.setOnClickListener {
            presenter.onClickSave()
        }
        binding.btnDelete.setOnClickListener {
            presenter.onClickDelete()
        }
    }

    override fun setMonth(month: String) {
        binding.inputMonth.text = month
    }

    override fun setDay(day: String) {
        binding.inputDay.text = day
    }

    override fun setLunar(isLunar: Boolean) {
        binding.checkboxLunar.isChecked = isLunar
    }

    override fun setBtnSaveEnable(isEnable: Boolean) {
        binding.btnSave.isEnabled = isEnable
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    override fun setBtnDeleteVisibility(isVisible: Boolean) {
        binding.btnDelete.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setProgressBarVisible(isVisible: Boolean) {
        binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The tag passed here is what the picker callbacks below look up to tell the month picker from
     * the day picker.
     */
    override fun showNumberPickerDialog(
        numbers: List<Int>,
        baseValue: Int?,
        numberPickerTag: String
    ) {
        NumberPickerDialog.newInstance(numbers, baseValue)
            .show(supportFragmentManager, numberPickerTag)
    }

    /**
     * The positive label comes from the caller, while the negative label is always the shared
     * cancel string; the positive button is styled as an alert.
     */
    override fun showConfirmDeleteDialog(@StringRes messageResId: Int, @StringRes positiveButtonResId: Int) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(getString(messageResId)))
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(positiveButtonResId),
                    getString(R.string.word_cancel)
                )
            )
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(supportFragmentManager, null)
    }

    /**
     * The picker result carries no tag, so the target is chosen by which picker fragment is still
     * attached. MONTH is checked first, and if neither is found the value is dropped.
     */
    override fun onClickConfirmFromNumberPickerDialog(value: Int) {
        when {
            supportFragmentManager.findFragmentByTag(BirthdayEditNumberPickerDialogType.MONTH.toTag()) != null ->
                presenter.onClickConfirmFromMonthPickerDialog(value)
            supportFragmentManager.findFragmentByTag(BirthdayEditNumberPickerDialogType.DAY.toTag()) != null ->
                presenter.onClickConfirmFromDayPickerDialog(value)
        }
    }

    override fun onClickDeleteFromNumberPickerDialog() {
        when {
            supportFragmentManager.findFragmentByTag(BirthdayEditNumberPickerDialogType.MONTH.toTag()) != null ->
                presenter.onClickDeleteFromMonthPickerDialog()
            supportFragmentManager.findFragmentByTag(BirthdayEditNumberPickerDialogType.DAY.toTag()) != null ->
                presenter.onClickDeleteFromDayPickerDialog()
        }
    }

    /**
     * Asks the presenter to remove the birthday, then closes the dialog without waiting for that
     * save to finish.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        presenter.onClickPositiveButtonFromDeleteDialog()
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Parcelable wrapper, so the whole Profile can travel in the Intent extra read back in
     * onCreate.
     */
    @Parcelize
    data class Argument(val profile: Profile) : Parcelable

    companion object {
        fun newIntent(context: Context, profile: Profile): Intent {
            return Intent(context, BirthdayEditActivity::class.java)
                .putExtra(KEY_ARGUMENT, Argument(profile))
        }

        /**
         * Private, so callers outside this class pass the profile through newIntent rather than
         * writing the extra themselves.
         */
        private const val KEY_ARGUMENT = "BIRTHDAY_EDIT_ARGUMENT_KEY"
    }
}
