/*
 * Lets the user pick a career start year and month on two pickers, while the presenter decides
 * limits, values, listeners and when to close, through the view callbacks below. onCreate must set
 * the binding before it passes the presenter the current Calendar and the optional log entry from
 * the launch intent. Year changes and save clicks send the picker values back to the presenter.
 * The chosen date returns to the caller as an ExpertCareerDateResultArgument under
 * INTENT_KEY_RESULT.
 */
package kr.co.lantadex.ui.expert.update.career

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCareerDateBinding
import kr.co.lantadex.util.AppDialog

class ExpertCareerDateActivity : AppCompatActivity(), CareerStartDatePresenter.CareerStartDateView {

    companion object {

        private const val INTENT_KEY_ARGUMENT = "EXPERT_CREATE_DATE_ARGUMENT_KEY"

        /**
         * The entry may be null; it is wrapped in Argument and arrives unchanged as null in
         * onCreate.
         */
        fun newIntent(context: Context, logDataEntry: String?): Intent =
            Intent(context, ExpertCareerDateActivity::class.java)
                .putExtra(INTENT_KEY_ARGUMENT, Argument(logDataEntry))
    }

    private lateinit var binding: ExpertCareerDateBinding

    /**
     * Built lazily on first use, which is in onCreate after binding is set, so callbacks that
     * touch binding find it initialized.
     */
    private val presenter: CareerStartDatePresenter by lazy {
        CareerStartDatePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before presenter.onCreate, or any view callback reading the lateinit binding
        // would throw.
        binding = ExpertCareerDateBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        presenter.onCreate(
            Calendar.getInstance(),
            intent.getParcelableExtra<Argument>(INTENT_KEY_ARGUMENT)?.logDataEntry
        )
    }

    /**
     * Back presses go to the presenter, so the screen closes only when the presenter calls finish.
     */
    override fun onBackPressed() = presenter.onBackPressed()

    override fun setPickerWrapSelectorWheel(wrapSelectorWheel: Boolean) {
        with(binding) {
            pickerYear.wrapSelectorWheel = wrapSelectorWheel
            pickerMonth.wrapSelectorWheel = wrapSelectorWheel
        }
    }

    override fun setPickerYearLimit(minYear: Int, maxYear: Int) {
        with(binding.pickerYear) {
            minValue = minYear
            maxValue = maxYear
        }
    }

    override fun setPickerYearValue(value: Int) {
        binding.pickerYear.value = value
    }

    override fun setPickerMonthLimit(minMonth: Int, maxMonth: Int) {
        with(binding.pickerMonth) {
            minValue = minMonth
            maxValue = maxMonth
        }
    }

    override fun setPickerMonthValue(value: Int) {
        binding.pickerMonth.value = value
    }

    override fun setLaterButtonVisibility(visible: Boolean) {
        binding.btnLater.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPickerYearValueChangedListener() {
        // A fresh Calendar on each change gives the presenter today's date to compare the new year
        // against.
        binding.pickerYear.setOnValueChangedListener { _, _, newValue ->
            presenter.onPickerYearValueChanged(
                newValue,
                Calendar.getInstance()
            )
        }
    }

    override fun setButtonClickListeners() {
        binding.btnSave.setOnClickListener {
            // Reads both picker values at click time, not cached ones.
            presenter.onClickSave(
                binding.pickerYear.value,
                binding.pickerMonth.value
            )
        }
        binding.btnLater.setOnClickListener { presenter.onClickLater() }
    }

    override fun showCancelConfirmDialog() {
        // The negative button has no listener, so "no" only dismisses the dialog and the screen
        // stays open.
        AppDialog.DialogBuilder(this)
            .setMessage(R.string.expert_career_date_cancel_confirm_dialog_message)
            .setPositiveButtonText(R.string.word_yes)
            .setPositiveButtonListener { presenter.onClickYesFromCancelConfirmDialog() }
            .setNegativeButtonText(R.string.word_no)
            .build()
            .show()
    }

    /**
     * Builds the result Intent and hands it to the framework setResult overload.
     */
    override fun setResult(resultCode: Int, year: Int, month: Int) =
        setResult(
            resultCode,
            Intent()
                .putExtra(
                    INTENT_KEY_RESULT,
                    ExpertCareerDateResultArgument(selectedYear = year, selectedMonth = month)
                )
        )

    override fun finish() = super.finish()

    @Parcelize
    private data class Argument(
        val logDataEntry: String?
    ) : Parcelable
}
