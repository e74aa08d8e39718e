/*
 * Renders one selectable career row and lets the user edit its joined month, left month and
 * currently-working flag in place. bind clears and reloads the cached year and month fields from
 * the Career's dates, fills the texts, and shows the date and working editors only when the row is
 * selected. The pickers and the working checkbox write straight into the bound Career object and
 * then pass it to onClickEditListener.onCareerChanged. The base class wires the checkbox and long
 * click through the overridden setup hooks.
 */
package kr.co.lantadex.ui.expert.update.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import java.util.Calendar
import java.util.Date
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCareerItemBinding
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseCheckItemViewLong
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.util.DateUtils

class ExpertSearchCareerItemView(context: Context, env: DialogHost) : BaseCheckItemViewLong<Career>(context) {
    private val binding: ExpertSearchCareerItemBinding =
        ExpertSearchCareerItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Year and 1-based month of the bound career's dates, cached by loadDates so the pickers can
     * open at the current value and receive the other date. Null when that date is missing.
     */
    private var joinedYear: Int? = null
    private var joinedMonth: Int? = null
    private var leftYear: Int? = null
    private var leftMonth: Int? = null

    var onClickEditListener: OnCareerEditListener? = null

    init {
        initializeView()
        initialize(env)
    }

    /**
     * Every view is rebound on each call. loadDates must run before a picker opens, because the
     * pickers read the cached fields it fills.
     */
    fun bind(item: Career, selected: Boolean) {
        setItem(item)
        setOnClickListener(binding.boxRoot)
        binding.boxRoot.setBackgroundResource(
            if (selected) R.drawable.bg_rect_stroke_gold_500_dark_radius_4
            else R.drawable.bg_rect_stroke_contents300_dark_radius_4
        )

        loadDates(item)
        bindTexts(item)
        bindDateViews(item, selected)
        bindWorkingViews(item, selected)
        bindUntouchable()
    }

    private fun loadDates(career: Career) {
        // Cleared first so a career without a date does not keep values from an earlier bind.
        joinedYear = null
        joinedMonth = null
        leftYear = null
        leftMonth = null

        career.joinedDate?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            joinedYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is 0-based, so March becomes 3 here. onDateSet subtracts 1 again when
            // it builds the Date.
            joinedMonth = calendar.get(Calendar.MONTH) + 1
        }
        career.leftDate?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            leftYear = calendar.get(Calendar.YEAR)
            leftMonth = calendar.get(Calendar.MONTH) + 1
        }
    }

    private fun bindTexts(career: Career) {
        binding.txtCompany.text = career.company
        binding.txtDepartment.text = career.department
        // Department and position are hidden when null or empty instead of leaving a blank line.
        binding.txtDepartment.visibility = if (career.department.isNullOrEmpty()) GONE else VISIBLE
        binding.txtPosition.text = career.position
        binding.txtPosition.visibility = if (career.position.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun bindDateViews(career: Career, selected: Boolean) {
        binding.boxDate.visibility = if (selected) VISIBLE else GONE
        binding.inputJoinedAt.setText(DateUtils.convertFormat(career.joinedDate, "yyyy.MM"))
        binding.inputLeftAt.setText(DateUtils.convertFormat(career.leftDate, "yyyy.MM"))

        // present may be null, and only an explicit true counts. A current job hides the left-date
        // input.
        val present = career.present == true
        binding.inputLeftAt.visibility = if (present) GONE else VISIBLE

        binding.inputJoinedAt.setOnClickListener { v -> showJoinedPicker(this, career, v) }
        binding.inputLeftAt.setOnClickListener { v -> showLeftPicker(this, career, v) }
    }

    private fun showJoinedPicker(view: ExpertSearchCareerItemView, career: Career, v: View) {
        // The current joined month comes first. The left month goes in the last pair, which is the
        // slot where the left picker passes null, so the two pickers pass each other's date in
        // mirrored positions.
        val dialog = YearMonthPickerDialog.newInstance(
            view.joinedYear,
            view.joinedMonth,
            null,
            null,
            view.leftYear,
            view.leftMonth
        )
        dialog.onDateSetListener = object : YearMonthPickerDialog.OnDateSetListener {
            override fun onDateSet(year: Int, month: Int) {
                val calendar = Calendar.getInstance()
                // Stored as day 1 of the chosen month, with the time of day of now. For example,
                // 2021 and 7 become 1 July 2021.
                calendar.set(year, month - 1, 1)
                val date = Date(calendar.timeInMillis)
                // The Career is changed only when a listener exists. Without one, the chosen month
                // is discarded.
                view.onClickEditListener?.let {
                    career.joinedDate = date
                    it.onCareerChanged(career)
                }
            }

            override fun onDateDeleted() {
                view.onClickEditListener?.let {
                    career.joinedDate = null
                    it.onCareerChanged(career)
                }
            }
        }
        view.showDialog(dialog)
    }

    private fun showLeftPicker(view: ExpertSearchCareerItemView, career: Career, v: View) {
        // The left picker mirrors the joined picker: the left month is the current value, and the
        // joined month goes in the middle pair.
        val dialog = YearMonthPickerDialog.newInstance(
            view.leftYear,
            view.leftMonth,
            view.joinedYear,
            view.joinedMonth,
            null,
            null
        )
        dialog.onDateSetListener = object : YearMonthPickerDialog.OnDateSetListener {
            override fun onDateSet(year: Int, month: Int) {
                val calendar = Calendar.getInstance()
                calendar.set(year, month - 1, 1)
                val date = Date(calendar.timeInMillis)
                view.onClickEditListener?.let {
                    career.leftDate = date
                    it.onCareerChanged(career)
                }
            }

            override fun onDateDeleted() {
                view.onClickEditListener?.let {
                    career.leftDate = null
                    it.onCareerChanged(career)
                }
            }
        }
        view.showDialog(dialog)
    }

    private fun bindWorkingViews(career: Career, selected: Boolean) {
        binding.boxWorking.visibility = if (selected) VISIBLE else GONE
        // A null present shows as unchecked. The label turns gold only for a current job.
        binding.checkWorking.setCheckedSilently(career.present == true)
        binding.txtWorking.setTextColor(
            ContextCompat.getColor(
                context,
                if (career.present == true) R.color.gold_800 else R.color.contents100
            )
        )

        binding.checkWorking.setOnCheckedChangeListener { button, isChecked ->
            onWorkingChecked(career, this, button, isChecked)
        }
        binding.boxWorking.setOnClickListener { v -> toggleWorking(this, v) }
    }

    private fun onWorkingChecked(
        career: Career,
        view: ExpertSearchCareerItemView,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Checking "working" clears leftDate, so a current job has no end date. Unlike the
        // pickers, this changes the Career even when no listener is set.
        career.present = isChecked
        if (isChecked) {
            career.leftDate = null
        }
        view.onClickEditListener?.onCareerChanged(career)
    }

    private fun toggleWorking(view: ExpertSearchCareerItemView, v: View) {
        // Changing isChecked fires the checkbox's change listener, so a tap on the whole box runs
        // through onWorkingChecked just like a tap on the checkbox.
        view.binding.checkWorking.isChecked = !view.binding.checkWorking.isChecked
    }

    private fun bindUntouchable() {
        // Consumes clicks on the untouchable area.
        binding.boxUntouchable3.setOnClickListener { }
    }

    /**
     * Hands this row's checkbox to the base class. setRadio leaves radioButton null because the
     * row uses only a checkbox.
     */
    override fun setCheckbox() {
        checkBox = binding.checkbox
    }

    /**
     * The selected look comes from the selected flag in bind, not from here.
     */
    override fun updateCheckView() {}

    override fun setRadio() {
        radioButton = null
    }

    override fun setOnLongClickBoxRoot() {
        binding.boxRoot.setOnLongClickListener { onBoxRootLongClick(this, it) }
    }

    private fun onBoxRootLongClick(view: ExpertSearchCareerItemView, v: View): Boolean {
        return view.onLongClickBoxRoot()
    }

    override fun setOnCheckedChangedCheckbox() {
        binding.checkbox.setOnCheckedChangeListener { button, isChecked ->
            onCheckboxChanged(this, button, isChecked)
        }
    }

    private fun onCheckboxChanged(view: ExpertSearchCareerItemView, button: CompoundButton, isChecked: Boolean) {
        view.onCheckChangedByUser(isChecked)
    }

    override fun setOnCheckedChangedRadio() {}

    /**
     * onCareerChanged receives the same Career instance that the row has just modified.
     */
    interface OnCareerEditListener {
        fun onClickEdit(career: Career)

        fun onCareerChanged(career: Career)
    }
}
