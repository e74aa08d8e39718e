/*
 * Lets the user pick a year, and optionally a month, within bounds, and reports the choice or a
 * cancel through OnDateSetListener. The factories put only non-null values into arguments.
 * onViewCreated reads them back with defaults and sets up both NumberPickers. A year change then
 * narrows the month range, so months are clipped only in the boundary years.
 */
package kr.co.lantadex.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import java.util.Calendar
import kr.co.lantadex.binding.DialogYearMonthPickerBinding
import kr.co.lantadex.ui.base.BaseDialog

class YearMonthPickerDialog : BaseDialog() {

    private var binding: DialogYearMonthPickerBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Not kept in arguments, so the caller must assign it after creating the dialog; if it is
     * null, button taps only dismiss.
     */
    var onDateSetListener: OnDateSetListener? = null

    //넘버피커의 값으로 년도 값만 사용할 것인지?
    private var showMonth = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogYearMonthPickerBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        setButtonListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun readArguments() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // getInt returns the fallback when the key is absent, so a null selectedYear passed to a
        // factory becomes the current year.
        val argumentsYear = arguments?.getInt(SELECTED_YEAR_KEY, currentYear) ?: currentYear
        // Calendar.MONTH is zero-based, so March reads 2 and becomes 3, which matches the picker's
        // 1..12 range.
        val currentMonth = calendar.get(Calendar.MONTH).plus(1)
        val argumentsMonth = arguments?.getInt(SELECTED_MONTH_KEY, currentMonth) ?: currentMonth
        val argumentsMinYear = arguments?.getInt(MIN_YEAR_KEY, DEFAULT_MIN_YEAR) ?: DEFAULT_MIN_YEAR
        val argumentsMinMonth = arguments?.getInt(MIN_MONTH_KEY, DEFAULT_MIN_MONTH) ?: DEFAULT_MIN_MONTH
        // The maximum defaults to the current year and month, so future dates are excluded unless
        // a caller widens the bounds.
        val argumentsMaxYear = arguments?.getInt(MAX_YEAR_KEY, currentYear) ?: currentYear
        val argumentsMaxMonth = arguments?.getInt(MAX_MONTH_KEY, currentMonth) ?: currentMonth

        // Must be read before setupPickers, which uses it to show or hide the month box.
        showMonth = arguments?.getBoolean(SHOW_MONTH_KEY, true) ?: true

        setupPickers(argumentsMinYear, argumentsMaxYear, argumentsYear, argumentsMinMonth, argumentsMaxMonth, argumentsMonth)
    }

    private fun setupPickers(minYear: Int, maxYear: Int, year: Int, minMonth: Int, maxMonth: Int, month: Int) {
        requireBinding.pickerYear.run {
            this.minValue = minYear
            this.maxValue = maxYear
            // Example: maxYear 2024 with a requested year of 2030 shows 2024.
            this.value = minOf(maxYear, year)
            // Without this, scrolling past maxYear would wrap around to minYear.
            this.wrapSelectorWheel = false

            // Only newYear decides the month bounds; picker and oldYear go unused.
            this.setOnValueChangedListener { picker, oldYear, newYear ->
                updateMonthRange(minYear, minMonth, maxYear, maxMonth, picker, oldYear, newYear)
            }
        }

        requireBinding.pickerMonth.run {
            // Bounds come from the year actually shown after clamping. Example: minYear 2020,
            // minMonth 5, shown year 2020 gives months 5..12.
            this.minValue = if (requireBinding.pickerYear.value != minYear) 1 else minMonth
            this.maxValue = if (requireBinding.pickerYear.value != maxYear) 12 else maxMonth
            this.value = month
            this.wrapSelectorWheel = false
        }

        requireBinding.boxMonth.run {
            // Hiding the box does not stop confirm from reporting pickerMonth's value.
            visibility = if (showMonth) View.VISIBLE else View.GONE
        }
    }

    private fun updateMonthRange(minYear: Int, minMonth:Int, maxYear:Int, maxMonth:Int, picker: NumberPicker?, oldYear: Int, newYear: Int) {
        // Example: min 2020/5 and max 2024/3. Year 2024 gives 1..3, 2022 gives 1..12 and 2020
        // gives 5..12. If minYear equals maxYear, both clips apply.
        requireBinding.pickerMonth.minValue = if (newYear != minYear) 1 else minMonth
        requireBinding.pickerMonth.maxValue = if (newYear != maxYear) 12 else maxMonth
    }

    private fun setButtonListeners() {
        with(requireBinding.btnTextButtonLayout) {
            setOnCancelListener {
                // The cancel button reports onDateDeleted instead of closing silently.
                onDateSetListener?.onDateDeleted()
                dismiss()
            }

            setOnConfirmListener {
                onDateSetListener?.onDateSet(
                    year = requireBinding.pickerYear.value,
                    month = requireBinding.pickerMonth.value,
                )
                dismiss()
            }
        }
    }

    companion object {
        const val SELECTED_YEAR_KEY = "SELECTED_YEAR_KEY"
        const val SELECTED_MONTH_KEY = "SELECTED_MONTH_KEY"
        const val MIN_YEAR_KEY = "MIN_YEAR_KEY"
        const val MAX_YEAR_KEY = "MAX_YEAR_KEY"
        const val MIN_MONTH_KEY = "MIN_MONTH_KEY"
        const val MAX_MONTH_KEY = "MAX_MONTH_KEY"
        const val SHOW_MONTH_KEY = "SHOW_MONTH_KEY"

        const val DEFAULT_MIN_YEAR = 1950
        const val DEFAULT_MIN_MONTH = 1
        const val DEFAULT_MAX_MONTH = 12

        /**
         * A call with only two arguments resolves to this overload, since it needs no default
         * values; every bound then uses the defaults.
         */
        fun newInstance(
            selectedYear: Int?,
            selectedMonth: Int?,
        ): YearMonthPickerDialog {
            return YearMonthPickerDialog().apply {
                arguments = Bundle().apply {
                    selectedYear?.let {
                        putInt(SELECTED_YEAR_KEY, it)
                    }
                    selectedMonth?.let {
                        putInt(SELECTED_MONTH_KEY, it)
                    }
                }
            }
        }

        /**
         * Only non-null bounds are stored, so each null bound falls back to its default when the
         * arguments are read.
         */
        fun newInstance(
            selectedYear: Int?,
            selectedMonth: Int?,
            minYear: Int? = null,
            minMonth: Int? = null,
            maxYear: Int? = null,
            maxMonth: Int? = null,
        ): YearMonthPickerDialog {
            return YearMonthPickerDialog().apply {
                arguments = Bundle().apply {
                    selectedYear?.let {
                        putInt(SELECTED_YEAR_KEY, it)
                    }
                    selectedMonth?.let {
                        putInt(SELECTED_MONTH_KEY, it)
                    }
                    maxMonth?.let {
                        putInt(MAX_MONTH_KEY, it)
                    }
                    minYear?.let {
                        putInt(MIN_YEAR_KEY, it)
                    }
                    minMonth?.let {
                        putInt(MIN_MONTH_KEY, it)
                    }
                    maxYear?.let {
                        putInt(MAX_YEAR_KEY, it)
                    }
                }
            }
        }

        /**
         * No month is stored, so the hidden month picker starts at the current month, and
         * onDateSet still receives that value.
         */
        fun yearOnlyInstance(
            selectedYear: Int?,
            minYear: Int?,
            maxYear: Int?,
        ): YearMonthPickerDialog {
            return YearMonthPickerDialog().apply {
                arguments = Bundle().apply {
                    selectedYear?.let {
                        putInt(SELECTED_YEAR_KEY, it)
                    }
                    minYear?.let {
                        putInt(MIN_YEAR_KEY, it)
                    }
                    maxYear?.let {
                        putInt(MAX_YEAR_KEY, it)
                    }
                    putBoolean(SHOW_MONTH_KEY, false)
                }
            }
        }
    }

    interface OnDateSetListener {
        fun onDateSet(year: Int, month: Int)
        fun onDateDeleted()
    }
}
