/*
 * Holds the in-progress birthday (month, day and lunar flag) for one Profile and drives the view
 * through BirthdayEditView. onCreate must run first: it stores the profile, seeds the fields from
 * its existing birthday and sets up the view. Picker and checkbox callbacks update the fields and
 * keep Save enabled only while both month and day are set. They also trim the day whenever the
 * month or calendar type shrinks the allowed range. Save and delete write the birthday onto the
 * profile, send it through the EditProfile use case, and finish the view on success or pass the
 * error to fail.
 */
package kr.co.lantadex.ui.cards.stack.detail.birthday

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lantadex.util.CalendarUtils
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.profile.Birthday
import kr.co.lantadex.data.entity.profile.Profile
import kr.co.lantadex.domain.usecase.profile.EditProfile
import kr.co.lantadex.ui.base.presenter.BasePresenter
import rx.subscriptions.CompositeSubscription
import java.util.Calendar

class BirthdayEditPresenter(
    subscription: CompositeSubscription,
    private val view: BirthdayEditView,
    private val editProfileUseCase: EditProfile
) : BasePresenter(subscription, view) {

    /**
     * Set in onCreate; every other method that reads it depends on onCreate having been called.
     */
    private lateinit var profile: Profile
    private var birthMonth: Int? = null
    private var birthDay: Int? = null
    private var isLunar: Boolean = false

    fun onCreate(profile: Profile) {
        this.profile = profile
        this.birthMonth = profile.birthday?.month
        this.birthDay = profile.birthday?.day
        this.isLunar = profile.birthday?.isLunar() ?: false

        view.initToolbar(R.string.word_birthday, R.drawable.icon_arrow_left_m)
        view.setCheckedChangedListener()
        view.setClickListeners()
        // Delete is shown and Save enabled only when the profile already has a birthday; a missing
        // month or day is shown as an empty string.
        view.setBtnDeleteVisibility(profile.birthday != null)
        view.setBtnSaveEnable(profile.birthday != null)
        view.setMonth(birthMonth?.toString().orEmpty())
        view.setDay(birthDay?.toString().orEmpty())
        view.setLunar(isLunar)
    }

    fun onCheckLunarChanged(isLunar: Boolean) {
        this.isLunar = isLunar
        // Switching calendar type can shrink the month. For example, January 31 becomes January 30
        // when lunar is ticked, because every lunar month is capped at 30.
        clampDay(birthMonth, birthDay, isLunar)
    }

    fun onClickMonth() {
        val contentList = monthOptions()
        // When no month is chosen yet, the picker starts on the current month as returned by
        // CalendarUtils.
        val baseValue = birthMonth ?: CalendarUtils.getMonth(Calendar.getInstance())
        view.showNumberPickerDialog(
            contentList,
            baseValue,
            BirthdayEditNumberPickerDialogType.MONTH.toTag()
        )
    }

    fun onClickDay() {
        // The choices depend on the current month and calendar type, so the day list is rebuilt
        // each time the picker opens; with no day chosen it opens on 1.
        val contentList = dayOptions(isLunar, birthMonth)
        val baseValue = birthDay ?: 1
        view.showNumberPickerDialog(
            contentList,
            baseValue,
            BirthdayEditNumberPickerDialogType.DAY.toTag()
        )
    }

    fun onClickSave() {
        // Returns without feedback if either part is missing; the view normally prevents this by
        // disabling Save.
        val month = birthMonth ?: return
        val day = birthDay ?: return
        view.setProgressBarVisible(true)
        val id = profile.id
        // The calendar type is stored as the text "lunar" or "solar".
        profile.birthday = Birthday(
            month,
            day,
            if (isLunar) "lunar" else "solar"
        )
        // The subscription is added to the shared CompositeSubscription. Either outcome hides the
        // progress bar, and only success finishes the screen.
        editProfileUseCase(id, profile)
            .subscribe(
                {
                    view.setProgressBarVisible(false)
                    view.onFinish()
                },
                {
                    view.setProgressBarVisible(false)
                    fail(it)
                }
            )
            .add(subscription)
    }

    fun onClickDelete() {
        view.showConfirmDeleteDialog(R.string.birthday_delete_confirm, R.string.word_delete)
    }

    /**
     * Deletion is a profile edit with birthday set to null, sent through the same use case as
     * saving.
     */
    fun onClickPositiveButtonFromDeleteDialog() {
        view.setProgressBarVisible(true)
        val id = profile.id
        profile.birthday = null
        editProfileUseCase(id, profile)
            .subscribe(
                {
                    view.setProgressBarVisible(false)
                    view.onFinish()
                },
                {
                    view.setProgressBarVisible(false)
                    fail(it)
                }
            )
            .add(subscription)
    }

    fun onClickConfirmFromMonthPickerDialog(value: Int) {
        birthMonth = value
        view.setMonth(value.toString())
        view.setBtnSaveEnable(birthMonth != null && birthDay != null)
        // Runs after the month is stored, so the clamp uses the new month. For example, day 31
        // followed by month 2 (solar) leaves day 29.
        clampDay(birthMonth, birthDay, isLunar)
    }

    fun onClickDeleteFromMonthPickerDialog() {
        // Clearing the month disables Save but keeps the chosen day; with no month, the day picker
        // offers 1 to 30.
        birthMonth = null
        view.setMonth("")
        view.setBtnSaveEnable(false)
    }

    fun onClickConfirmFromDayPickerDialog(value: Int) {
        // No clamp here, because the day picker only offered days valid for the current month and
        // type.
        birthDay = value
        view.setDay(value.toString())
        view.setBtnSaveEnable(birthMonth != null && birthDay != null)
    }

    fun onClickDeleteFromDayPickerDialog() {
        birthDay = null
        view.setDay("")
        view.setBtnSaveEnable(false)
    }

    // Lowers the selected day to the last day of the month when it no longer fits.
    private fun clampDay(month: Int?, day: Int?, lunar: Boolean) {
        // Nothing to compare against until both parts are set; clamping only lowers the day, so
        // the Save state never changes here.
        if (month == null || day == null) return
        val maxDay = maxDayOfMonth(month, lunar)
        if (day > maxDay) {
            birthDay = maxDay
            view.setDay(maxDay.toString())
        }
    }

    private fun monthOptions(): List<Int> = (1..12).toList()

    private fun dayOptions(isLunar: Boolean, month: Int?): List<Int> {
        // With no month yet, 30 days are offered; otherwise, for example, solar April gives 1 to
        // 30 and solar January gives 1 to 31.
        if (month == null) return (1..30).toList()
        val maxDay = maxDayOfMonth(month, isLunar)
        return (1..maxDay).toList()
    }

    // Lunar months are capped at 30 days; solar months use a leap year so February allows 29.
    private fun maxDayOfMonth(month: Int, isLunar: Boolean): Int {
        if (isLunar) return 30
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, 2000)
        // Day is pinned to 1 so the new month cannot roll over. For example, on the 31st, setting
        // February would otherwise move to March and report March's length.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month - 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    interface BirthdayEditView : BasePresenter.BaseView2 {
        fun initToolbar(@StringRes titleResId: Int, @DrawableRes navigationIconResId: Int)
        fun setCheckedChangedListener()
        fun setClickListeners()
        fun setMonth(month: String)
        fun setDay(day: String)
        fun setLunar(isLunar: Boolean)
        fun setBtnSaveEnable(isEnable: Boolean)
        fun setBtnDeleteVisibility(isVisible: Boolean)
        fun setProgressBarVisible(isVisible: Boolean)
        fun showNumberPickerDialog(numbers: List<Int>, baseValue: Int?, numberPickerTag: String)
        fun showConfirmDeleteDialog(@StringRes messageResId: Int, @StringRes positiveButtonResId: Int)
    }
}
