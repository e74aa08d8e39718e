/*
 * Shows a form for adding or editing one academic history entry (school, degree, major, start and
 * end year, a currently-attending check and a description) and acts as a passive view that the
 * injected presenter drives. onCreate merges the launch extras with an Argument and passes them to
 * the presenter, which calls the view methods back to set up the app bar, fields and buttons.
 * Field taps go to the presenter, which opens an autocomplete screen or a year picker; their
 * results come back through onActivityResult or picker callbacks and return to the presenter's
 * update methods. The back, cancel and delete confirmation dialogs share one pair of button
 * callbacks and are told apart by fragment tag.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.AcademicHistoryEditBinding
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.AutocompleteData
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.expert.search.autocomplete.ExpertAutocompleteActivity
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * Implements the presenter's view contract so all display state is pushed in from the presenter.
 * It also implements HorizontalButtonAreaListener so that taps on the AlertDialogBuilder dialogs
 * shown here are reported back to this activity.
 */
class AcademicHistoryEditActivity : BaseActivity(), AcademicHistoryEditPresenter.AcademicHistoryEditView, HorizontalButtonAreaListener {
    companion object {
        /**
         * Packs every option into one Argument under "ACADEMIC_HISTORY_EDIT_ARGUMENT_KEY". The
         * defaults mirror Argument's own, so omitting options gives the same screen as launching
         * with no argument at all.
         */
        fun newIntent(
            context: Context,
            profileId: Long,
            confirmWhenBackButtonPressed: Boolean = false,
            showAppBarNavigationIcon: Boolean = true,
            showAppBarTitle: Boolean = true,
            showAppBarSaveMenu: Boolean = true,
            showAppBarSkipMenu: Boolean = false,
            showTitle: Boolean = false,
            confirmButton: String? = null,
            logCategory: String? = null,
            logActionEntry: String? = null,
            campaign: String? = null
        ): Intent = Intent(context, AcademicHistoryEditActivity::class.java)
            .putExtra(
                "ACADEMIC_HISTORY_EDIT_ARGUMENT_KEY",
                Argument(
                    profileId,
                    confirmWhenBackButtonPressed,
                    showAppBarNavigationIcon,
                    showAppBarTitle,
                    showAppBarSaveMenu,
                    showAppBarSkipMenu,
                    showTitle,
                    confirmButton,
                    logCategory,
                    logActionEntry,
                    campaign
                )
            )
    }

    /**
     * Every field has a default, so onCreate can fall back to Argument() when the extra is absent:
     * profileId 0, navigation icon, title and save menu shown, skip menu and body title hidden.
     */
    @Parcelize
    data class Argument(
        val profileId: Long = 0L,
        val confirmWhenBackButtonPressed: Boolean = false,
        val showAppBarNavigationIcon: Boolean = true,
        val showAppBarTitle: Boolean = true,
        val showAppBarSaveMenu: Boolean = true,
        val showAppBarSkipMenu: Boolean = false,
        val showTitle: Boolean = false,
        val confirmButton: String? = null,
        val logCategory: String? = null,
        val logActionEntry: String? = null,
        val campaign: String? = null
    ) : Parcelable

    /**
     * Assigned in onCreate before any listener or presenter callback can reach the views.
     */
    private lateinit var binding: AcademicHistoryEditBinding

    /**
     * Copied from Argument in onCreate. When true, a back press always asks, even if nothing was
     * edited, and this check takes precedence over the changed-content check.
     */
    private var confirmBackButtonPressed = false // 백버튼 눌렀을 때 묻기.

    /**
     * Set only when the presenter asks for a save menu; otherwise it stays null and enableSaveBtn
     * does nothing.
     */
    private var saveMenuItem: MenuItemView? = null

    @Inject
    lateinit var presenter: AcademicHistoryEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AcademicHistoryEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // intent 인자 확인
        val history: AcademicHistory? = intent.getParcelableExtra(AcademicHistory.ACADEMIC_HISTORY_INTENT_KEY)
        // The older-style extra wins only when it is positive, e.g. an extra of 0 with an argument
        // of 42 sends 42 to the presenter.
        val intentProfileId = intent.getLongExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, 0L)
        // A log category and campaign from these extras override the Argument's values; the label
        // exists only as an extra.
        val intentLogCategory: String? = intent.getStringExtra("LOG_CATEGORY_KEY")
        val intentLogLabel: String? = intent.getStringExtra("LOG_LABEL_KEY")
        // The campaign arrives as a plain string and is wrapped into a CampaignPayload only when
        // present.
        val intentCampaign: CampaignPayload? = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")?.let(::CampaignPayload)

        // getParcelableExtra yields null when the key is missing, so the default Argument is used.
        val argument: Argument = intent.getParcelableExtra("ACADEMIC_HISTORY_EDIT_ARGUMENT_KEY") ?: Argument()

        confirmBackButtonPressed = argument.confirmWhenBackButtonPressed

        presenter.onCreate(
            // intent 우선
            profileId = if (intentProfileId > 0L) intentProfileId else argument.profileId,
            history,
            argument.showAppBarNavigationIcon,
            argument.showAppBarTitle,
            argument.showAppBarSaveMenu,
            argument.showAppBarSkipMenu,
            argument.showTitle,
            argument.confirmButton,
            intentLogCategory ?: argument.logCategory,
            argument.logActionEntry,
            intentLogLabel,
            intentCampaign ?: argument.campaign?.let(::CampaignPayload)
        )

        // Listeners are attached only after presenter.onCreate, so every tap reaches a presenter
        // that already holds the profile id and history.
        setInputListener()
        addKeyboardListener()
    }

    /**
     * The observer is registered on the lifecycle. One callback turns the confirm button into an
     * edge-to-edge square bar with no margins; the other restores the rounded button with
     * spacing_24 margins on all sides.
     */
    private fun addKeyboardListener() {
        lifecycle.addObserver(
            KeyboardVisibilityListener(
                window,
                {
                    binding.btnConfirm.setSquare(true)
                    binding.btnConfirm.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    if (binding.inputDescription.isInputFocused()) {
                        // 키보드에 가려지지 않도록 설명 입력란으로 스크롤
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollTo(0, binding.inputDescription.top)
                        }
                    }
                },
                {
                    binding.btnConfirm.setSquare(false)
                    binding.btnConfirm.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        val margin = resources.getDimensionPixelSize(R.dimen.spacing_24)
                        setMargins(margin, margin, margin, margin)
                    }
                }
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches leave the fields unchanged.
        if (resultCode != RESULT_OK) return

        // These request codes match the ones passed in goToSearchSchool, goToSearchDegree and
        // goToSearchMajor; any other code is ignored.
        when (requestCode) {
            7005 -> {
                val result = data?.getParcelableExtra<AutocompleteData>(AutocompleteData.AUTOCOMPLETE_DATA_INTENT_KEY)
                applySchoolResult(result)
            }

            7006 -> {
                val result = data?.getParcelableExtra<AutocompleteData>(AutocompleteData.AUTOCOMPLETE_DATA_INTENT_KEY)
                applyDegreeResult(result)
            }

            7007 -> {
                val result = data?.getParcelableExtra<AutocompleteData>(AutocompleteData.AUTOCOMPLETE_DATA_INTENT_KEY)
                applyMajorResult(result)
            }
        }
    }

    /**
     * Checks run in order: the forced-confirm flag, then unsaved changes, else a plain finish. The
     * positive button of either dialog lands in onClickPositiveFromHorizontalModuleDialog, which
     * calls super.onBackPressed so these checks are not repeated.
     */
    override fun onBackPressed() {
        when {
            confirmBackButtonPressed -> {
                AlertDialogBuilder()
                    .setTitleArgument(
                        TitleArgument.Center(
                            title = getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_title),
                            description = getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_title_description)
                        )
                    )
                    .setButtonArgument(
                        ButtonArea.Horizontal(
                            getString(R.string.expert_profile_enhancement_cancel_confirm_dialog_positive_button),
                            getString(R.string.word_cancel)
                        )
                    )
                    .show(supportFragmentManager, "DIALOG_TAG_BACK")
            }

            presenter.isContentChanged() -> {
                AlertDialogBuilder()
                    .setTitleArgument(
                        TitleArgument.Center(
                            title = getString(R.string.alert_edit_abort_title),
                            description = getString(R.string.alert_edit_abort_description)
                        )
                    )
                    .setButtonArgument(
                        ButtonArea.Horizontal(
                            getString(R.string.word_finish),
                            getString(R.string.word_cancel)
                        )
                    )
                    .setPositiveButtonType(ButtonStyleType.ALERT)
                    .show(supportFragmentManager, "DIALOG_TAG_EDIT")
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    private fun setInputListener() {
        // Each field only reports the tap; the presenter decides whether to open a search screen
        // or the year picker.
        binding.inputSchool.setOnClickListener {
            presenter.onClickSchool()
        }
        binding.inputDegree.setOnClickListener {
            presenter.onClickDegree()
        }
        binding.inputMajor.setOnClickListener {
            presenter.onClickMajor()
        }
        binding.inputJoinedAt.setOnClickListener {
            presenter.onClickJoinedAt()
        }
        binding.inputLeftAt.setOnClickListener {
            presenter.onClickLeftAt()
        }
        binding.checkWorking.setOnCheckedChangeListener { _, isChecked ->
            presenter.updateWorking(isChecked)
        }
        // Tapping the surrounding box flips the checkbox, which fires the listener above, so
        // presenter.updateWorking sees the change whichever was tapped.
        binding.boxWorking.setOnClickListener {
            binding.checkWorking.isChecked = !binding.checkWorking.isChecked
        }
        binding.inputDescription.doAfterTextChanged {
            presenter.doAfterDescriptionChanged(it)
        }

        // Only asks here; the actual delete runs from the positive callback once the
        // "DIALOG_TAG_DELETE" fragment is found.
        binding.btnDelete.setOnClickListener {
            AlertDialogBuilder()
                .setTitleArgument(
                    TitleArgument.Center(
                        title = getString(R.string.expert_academic_history_delete_confirm)
                    )
                )
                .setButtonArgument(
                    ButtonArea.Horizontal(
                        getString(R.string.word_delete),
                        getString(R.string.word_cancel)
                    )
                )
                .setPositiveButtonType(ButtonStyleType.ALERT)
                .show(supportFragmentManager, "DIALOG_TAG_DELETE")
        }
    }

    override fun setToolbarTitle(@StringRes title: Int) {
        binding.appBar
            .title(title)
            .showBorder(true)
    }

    /**
     * Routed through onBackPressed so the toolbar arrow follows the same confirmation rules as the
     * system back button.
     */
    override fun setToolbarNavigationIcon() {
        binding.appBar
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate {
                onBackPressed()
            }
    }

    override fun hideToolbarNavigationIcon() {
        binding.appBar
            .hideNavigation()
    }

    override fun appendToolbarSaveMenu() {
        // Built as a custom view and kept in saveMenuItem so that enableSaveBtn can later disable
        // it and change its colour.
        val saveMenu = MenuItemView(context).apply {
            setText(R.string.word_save)
            setTextColor(R.color.secondary100)
            throttleClick { presenter.save() }
        }
        binding.appBar.appendMenu(ViewMenuItem(saveMenu, getString(R.string.word_save)))
        saveMenuItem = saveMenu
    }

    override fun appendToolbarSkipMenu() {
        // Not kept in a field, so enableSaveBtn never changes it.
        binding.appBar.appendMenu(
            TextMenuItem(
                this,
                ContextCompat.getColor(this, R.color.contents150),
                getString(R.string.word_skip),
                { presenter.onClickSkip() }
            )
        )
    }

    override fun setTitleVisibility(isVisible: Boolean) {
        binding.txtTitle.isVisible = isVisible
    }

    override fun setTitle(title: SpannableStringBuilder) {
        binding.txtTitle.text = title
    }

    /**
     * Converts the dimension resource to pixels; only bottom padding is set, and the other three
     * sides are reset to 0.
     */
    override fun setBoxContentsPaddingBottom(@DimenRes dimenRes: Int) {
        binding.boxContents.setPadding(
            0, 0, 0, resources.getDimensionPixelSize(dimenRes)
        )
    }

    override fun setSchoolText(school: String) {
        binding.inputSchool.text = school
    }

    override fun setDegreeText(degree: String) {
        binding.inputDegree.text = degree
    }

    override fun setMajorText(major: String) {
        binding.inputMajor.text = major
    }

    override fun setJoinedAtText(joinedAt: String) {
        binding.inputJoinedAt.text = joinedAt
    }

    override fun setLeftAtText(leftAt: String) {
        binding.inputLeftAt.text = leftAt
    }

    override fun setDescriptionText(description: String) {
        binding.inputDescription.text = description
    }

    override fun setWorkingChecked(working: Boolean) {
        binding.checkWorking.initCheckBox(working)
    }

    override fun goToSearchSchool(currentSchool: String?) {
        // The current value becomes the initial search text; the pick returns under request code
        // 7005 to applySchoolResult.
        Intent(context, ExpertAutocompleteActivity::class.java)
            .putExtra(ExpertAutocompleteActivity.CATEGORY_INTENT_KEY, AutocompleteData.CATEGORY_SCHOOL)
            .putExtra(ExpertAutocompleteActivity.SEARCH_TEXT_INTENT_KEY, currentSchool)
            .also { ActivityStarter.startActivityForResult(compatibleHost, it, 7005) }
    }

    override fun goToSearchDegree(currentDegree: String?) {
        Intent(context, ExpertAutocompleteActivity::class.java)
            .putExtra(ExpertAutocompleteActivity.CATEGORY_INTENT_KEY, AutocompleteData.CATEGORY_DEGREE)
            .putExtra(ExpertAutocompleteActivity.SEARCH_TEXT_INTENT_KEY, currentDegree)
            .also { ActivityStarter.startActivityForResult(compatibleHost, it, 7006) }
    }

    override fun goToSearchMajor(currentMajor: String?) {
        Intent(context, ExpertAutocompleteActivity::class.java)
            .putExtra(ExpertAutocompleteActivity.CATEGORY_INTENT_KEY, AutocompleteData.CATEGORY_MAJOR)
            .putExtra(ExpertAutocompleteActivity.SEARCH_TEXT_INTENT_KEY, currentMajor)
            .also { ActivityStarter.startActivityForResult(compatibleHost, it, 7007) }
    }

    override fun showYearMonthPickerDialog(
        currentYear: Int?,
        currentMonth: Int?,
        currentDay: Int?,
        onDateSet: (Int) -> Unit,
        onDateDeleted: () -> Unit
    ) {
        // Only the year reaches the presenter: YearMonthPickerListener drops the month before
        // invoking onDateSet, while onDateDeleted passes through unchanged.
        val dialog = YearMonthPickerDialog.yearOnlyInstance(
            currentYear,
            currentMonth,
            currentDay
        )
        dialog.onDateSetListener = YearMonthPickerListener(
            onDateSet,
            onDateDeleted
        )
        showDialog(dialog)
    }

    // 저장버튼 운영
    override fun enableSaveBtn(enabled: Boolean) {
        // Disabled greys the text with contents200; enabled restores secondary100, the colour set
        // when the menu was created.
        saveMenuItem?.let { item ->
            item.isEnabled = enabled
            item.setTextColor(if (enabled) R.color.secondary100 else R.color.contents200)
        }
    }

    /**
     * Toggles the same view as setLeftAtVisibility.
     */
    override fun showInputLeftAt(visible: Boolean) {
        binding.inputLeftAt.isVisible = visible
    }

    override fun showBtnDelete(visible: Boolean) {
        binding.btnDelete.isVisible = visible
    }

    override fun setLeftAtVisibility(isVisible: Boolean) {
        binding.inputLeftAt.isVisible = isVisible
    }

    override fun setBoxConfirmVisibility(isVisible: Boolean) {
        binding.boxConfirm.isVisible = isVisible
    }

    override fun setBtnConfirm(text: String?) {
        // A null label shows as an empty button.
        binding.btnConfirm.text = text.orEmpty()
    }

    override fun setBtnConfirmEnable(enabled: Boolean) {
        binding.btnConfirm.isEnabled = enabled
    }

    override fun setBtnConfirmClickListener() {
        // Until the presenter calls this, the confirm button has no click handler.
        binding.btnConfirm.throttleClick {
            presenter.onClickConfirm()
        }
    }

    // 학력 수정 결과를 반환한다.
    override fun setResultOkWithAcademicHistory(updatedProfile: ExpertProfile) {
        // The caller reads the updated profile from the result under
        // "ACADEMIC_HISTORY_EDIT_RESULT_KEY". setResult only records the result and does not
        // finish the activity.
        val result = Intent().putExtra(
            "ACADEMIC_HISTORY_EDIT_RESULT_KEY",
            AcademicHistoryEditResult(updatedProfile)
        )

        setResult(
            RESULT_OK,
            result
        )
    }

    // 결과만 반환한다.
    override fun setResultOk() {
        setResult(
            RESULT_OK
        )
    }

    override fun offView() {
        // The save menu is disabled as well as whatever the base class does.
        super.offView()
        enableSaveBtn(false)
    }

    override fun onView() {
        super.onView()
        // Save is re-enabled only when a school is filled in, e.g. an empty school field keeps it
        // disabled.
        enableSaveBtn(binding.inputSchool.text.length > 0)
    }

    /**
     * Tags are checked in the order back, edit, delete. Both back dialogs call super.onBackPressed
     * to skip this class's confirmation logic, and the dialog is dismissed in every case.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        when {
            supportFragmentManager.findFragmentByTag("DIALOG_TAG_BACK") != null -> {
                super.onBackPressed()
            }

            supportFragmentManager.findFragmentByTag("DIALOG_TAG_EDIT") != null -> {
                super.onBackPressed()
            }

            supportFragmentManager.findFragmentByTag("DIALOG_TAG_DELETE") != null -> {
                presenter.delete()
            }
        }
        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        // Dismissing keeps the user on the screen with the fields untouched.
        dialog.dismiss()
    }

    private fun applySchoolResult(result: AutocompleteData?) {
        // A missing parcel in the result is ignored. The school update sends both id and name,
        // while degree and major send only the name.
        result ?: return

        presenter.updateSchool(
            schoolId = result.id,
            school = result.name
        )
    }

    private fun applyDegreeResult(result: AutocompleteData?) {
        result ?: return

        presenter.updateDegree(
            degree = result.name
        )
    }

    private fun applyMajorResult(result: AutocompleteData?) {
        result ?: return

        presenter.updateMajor(
            major = result.name
        )
    }

    /**
     * Adapts the picker's listener interface to the presenter's lambdas. The month argument is
     * discarded, so only a year is stored.
     */
    private class YearMonthPickerListener(
        private val dateSetCallback: (Int) -> Unit,
        private val dateDeletedCallback: () -> Unit
    ) : YearMonthPickerDialog.OnDateSetListener {

        override fun onDateSet(year: Int, month: Int) {
            dateSetCallback.invoke(year)
        }

        override fun onDateDeleted() {
            dateDeletedCallback.invoke()
        }

    }
}
