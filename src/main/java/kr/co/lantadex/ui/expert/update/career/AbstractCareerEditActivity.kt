/*
 * Hosts the career add/edit form as the view side of a presenter: it inflates the layout, reads an
 * Argument parcel from the intent and starts the presenter that a subclass supplies through
 * loadPresenter. Text edits, picker taps, the working checkbox, the save menu and back presses are
 * passed to the presenter. The presenter answers through the CareerEditView methods below, which
 * set text, visibility and enablement or open pickers, search screens and the abort dialog.
 * Company and industry picks come back through onActivityResult and go to the presenter. binding
 * must exist before the presenter starts, and initToolbar must run before enableBtnSave, since
 * only initToolbar creates saveMenuView.
 */
package kr.co.lantadex.ui.expert.update.career

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.input2.Input2Arrow
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.Industry
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.binding.CareerEditBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog
import kr.co.lantadex.ui.common.dialog.address.AddressPickerDialog
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryActivity
import kr.co.lantadex.ui.expert.update.career.CareerEditPresenter.CareerEditView
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * Subclasses supply only the presenter and may override setBtnDelete; every other view callback is
 * handled here.
 */
abstract class AbstractCareerEditActivity : BaseActivity(), HorizontalButtonAreaListener, CareerEditView {

    companion object {
        const val DIALOG_TAG_SAVE = "DIALOG_TAG_SAVE"
        const val DIALOG_TAG_DELETE = "DIALOG_TAG_DELETE"
        const val DIALOG_TAG_EDIT = "DIALOG_TAG_EDIT"
        const val DIALOG_TAG_DELETE_UNAVAILABLE = "DIALOG_TAG_DELETE_UNAVAILABLE"
    }

    /**
     * Assigned in onCreate before any listener is attached, so every UI callback can call it
     * without a check.
     */
    private lateinit var presenter: CareerEditPresenter
    /**
     * Assigned only in initToolbar; calling enableBtnSave before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var saveMenuView: MenuItemView
    /**
     * Protected so that subclasses can reach the views, for example when overriding setBtnDelete.
     */
    protected lateinit var binding: CareerEditBinding

    /**
     * Read from the "CAREER_EDIT_ARGUMENT_KEY" intent extra; all fields except focusDescription
     * may be null and get defaults in onCreate.
     */
    @Parcelize
    protected data class Argument(
        val profileId: Long?,
        val career: Career?,
        val jobCategoryId: Long?,
        val jobSeekingStatus: String?,
        val focusDescription: Boolean,
        val logCategory: String?,
        val logLabel: String?,
        val campaign: String?,
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CareerEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is missing: the presenter then gets profileId 0 and null for the
        // rest, and the description scroll is skipped.
        val argument = intent.getParcelableExtra<Argument>("CAREER_EDIT_ARGUMENT_KEY")

        // Log info is passed before presenter.onCreate, so it is already set when onCreate runs; a
        // CampaignPayload is built even when campaign is null.
        presenter = loadPresenter().apply {
            setLogInfo(argument?.logCategory, argument?.logLabel, CampaignPayload(argument?.campaign))
            onCreate(argument?.profileId ?: 0, argument?.career, argument?.jobCategoryId, argument?.jobSeekingStatus)
        }

        // Listeners are attached only after presenter.onCreate, so field values filled in during
        // onCreate are set before the text-change callbacks exist.
        setInputListener()
        setBtnDelete()
        addKeyboardListener()

        if(argument?.focusDescription == true) {
            // Waits for a layout pass, because inputDescription.y has no useful value until the
            // view has been laid out.
            binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The animation changes no property and serves as a 500 ms timer:
                    // withStartAction runs the scroll and keyboard request once the delay ends.
                    binding.scrollView.animate()
                        .setStartDelay(500)
                        .withStartAction {
                            scrollToDescription()
                        }.start()

                    // Removing the listener makes the delayed scroll happen once instead of on
                    // every later layout pass.
                    binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }

                private fun scrollToDescription() {
                    binding.scrollView.smoothScrollTo(0, binding.inputDescription.y.toInt())
                    binding.inputDescription.showKeyboard()
                }
            })
        }
    }

    abstract fun loadPresenter(): CareerEditPresenter

    protected open fun setBtnDelete() {
        binding.btnDelete.throttleClick(subscription()) {
            presenter.onClickDelete()
        }
    }

    private fun addKeyboardListener() {
        // Each time the keyboard callback fires while the description has focus, the scroll view
        // moves to the description's top and keeps its current horizontal offset.
        lifecycle.addObserver(KeyboardVisibilityListener(window, {
            if (binding.inputDescription.isInputFocused()) {
                binding.scrollView.smoothScrollTo(binding.scrollView.scrollX, binding.inputDescription.top)
            }
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed searches are ignored, so the presenter only receives real picks.
        if (resultCode != RESULT_OK) return

        // 7001: company search, 7002: industry search
        if (requestCode == 7001) {
            // If the result has no Company extra, ?.let skips the presenter call.
            data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)?.let { company ->
                presenter.onCompanyResult(company)
            }
        } else if(requestCode == 7002) {
            data?.getParcelableExtra<Industry>(Industry.INDUSTRY_INTENT_KEY)?.let { industry ->
                presenter.onIndustryResult(industry)
            }
        }
    }

    override fun onBackPressed() {
        // The presenter decides: when it returns true the activity stays open; otherwise the
        // normal back handling runs.
        val interceptedByPresenter = presenter.isBackPressHandled()

        if(interceptedByPresenter.not()) {
            super.onBackPressed()
        }
    }

    private fun setInputListener() {
        binding.inputDepartment.doAfterTextChanged { presenter.doAfterDepartmentChanged(it) }

        binding.inputPosition.doAfterTextChanged { presenter.doAfterPositionChanged(it) }

        binding.inputDescription.doAfterTextChanged { presenter.doAfterDescriptionChanged(it) }

        binding.inputCompany.setOnClickListener { presenter.onClickCompany() }

        binding.inputJoinedAt.setOnClickListener { presenter.onClickJoinedAt() }

        binding.inputLeftAt.setOnClickListener { presenter.onClickLeftAt() }

        binding.inputIndustry.setOnClickListener { presenter.onClickIndustry() }

        binding.inputAddress1.setOnClickListener { presenter.onClickAddress1() }

        binding.inputAddress2.setOnClickListener { presenter.onClickAddress2() }

        // Both the checkbox and the surrounding box reach updateWorking: a box tap flips
        // isChecked, which fires this listener.
        binding.checkWorking.setOnCheckedChangeListener { _, isChecked -> onWorkingChanged(isChecked) }
        binding.boxWorking.setOnClickListener { onWorkingBoxClicked() }
    }

    private fun onWorkingChanged(checked: Boolean) {
        presenter.updateWorking(checked)
    }

    private fun onWorkingBoxClicked() {
        binding.checkWorking.isChecked = binding.checkWorking.isChecked.not()
    }

    override fun initToolbar(title: String) {
        // The save item starts in the enabled colour, secondary100, which matches the enabled
        // branch of enableBtnSave.
        saveMenuView = MenuItemView(context).apply {
            setText(R.string.word_save)
            setTextColor(R.color.secondary100)
            throttleClick { presenter.onClickSave() }
        }

        // The navigation arrow goes through onBackPressed, so the presenter's back interception
        // also covers the toolbar arrow.
        binding.appBar.title(title)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBackPressed() }
            .showBorder(true)
            .appendMenu(ViewMenuItem(saveMenuView, getString(R.string.word_save)))
    }

    /**
     * Colour follows the state: enabled is secondary100 and disabled is contents200.
     */
    override fun enableBtnSave(enabled: Boolean) {
        saveMenuView.isEnabled = enabled
        saveMenuView.setTextColor(
            if (enabled) R.color.secondary100 else R.color.contents200
        )
    }

    override fun setCompanyText(company: String) {
        binding.inputCompany.text = company
    }

    override fun setPositionText(position: String) {
        binding.inputPosition.text = position
    }

    override fun setDepartmentText(department: String) {
        binding.inputDepartment.text = department
    }

    override fun setDescriptionCount(count: String) {
        binding.txtDescriptionCount.text = count
    }

    override fun setBoxDescriptionHelperVisibility(visible: Boolean) {
        binding.boxDescriptionHelper.isVisible = visible
    }

    override fun setTxtDescriptionHelper(helper: SpannableStringBuilder) {
        binding.txtDescriptionHelper.text = helper
    }

    override fun setTxtDescriptionHelperVisibility(visible: Boolean) {
        binding.txtDescriptionHelper.isVisible = visible
    }

    override fun setTxtDescriptionLimitVisibility(visible: Boolean) {
        binding.txtDescriptionLimit.isVisible = visible
    }

    override fun setLeftAtText(leftAt: String) {
        binding.inputLeftAt.text = leftAt
    }

    override fun setJoinedAtText(joinedAt: String) {
        binding.inputJoinedAt.text = joinedAt
    }

    override fun setWorkingChecked(checked: Boolean) {
        binding.checkWorking.initCheckBox(checked)
    }

    override fun setIndustryText(industry: String) {
        binding.inputIndustry.text = industry
    }

    override fun setAddressLevel1Text(addressLevel1: String) {
        binding.inputAddress1.text = addressLevel1
    }

    /**
     * Setting a level-2 address also resets the arrow to inactive and removes the bottom padding
     * that showAddressLevel2RequiredError adds, which clears that error look.
     */
    override fun setAddressLevel2Text(addressLevel2: String) {
        binding.inputAddress2.apply {
            text = addressLevel2
            input2ArrowState = Input2Arrow.Input2ArrowState.DROPDOWN_INACTIVE
        }

        binding.boxAdditionalInfo.setPadding(0, 0, 0, 0)
    }

    override fun setAddressLevel2Hint(hintResId: Int) {
        binding.inputAddress2.placeholder = getString(hintResId)
    }

    override fun clearJoinedDate() {
        binding.inputJoinedAt.text = ""
    }

    override fun clearLeftDate() {
        binding.inputLeftAt.text = ""
    }

    override fun setLeftAtEnable(enabled: Boolean) {
        binding.inputLeftAt.isEnabled = enabled
    }

    override fun showAdditionalInfo(visible: Boolean) {
        binding.boxOrganization.isVisible = visible
        binding.inputDescription.isVisible = visible
        binding.boxAdditionalInfo.isVisible = visible
    }

    override fun enableInputIndustry(enabled: Boolean) {
        binding.inputIndustry.isEnabled = enabled
    }

    override fun enableAddressLevel2(enabled: Boolean) {
        binding.inputAddress2.isEnabled = enabled
    }

    override fun setAddressLevel2Visibility(visible: Boolean) {
        binding.inputAddress2.isVisible = visible
    }

    /**
     * Shows the error state, adds spacing_20 of bottom padding to boxAdditionalInfo to make room
     * for the error, then scrolls the box into view; setAddressLevel2Text undoes the padding and
     * the arrow state.
     */
    override fun showAddressLevel2RequiredError(error: String) {
        binding.inputAddress2.apply {
            input2ArrowState = Input2Arrow.Input2ArrowState.DROPDOWN_ERROR
            this.error = error
        }

        binding.boxAdditionalInfo.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.spacing_20))

        binding.scrollView.smoothScrollTo(0, binding.boxAdditionalInfo.y.toInt())
    }

    override fun setDescriptionText(description: String) {
        binding.inputDescription.text = description
    }

    override fun hideBtnDelete() {
        binding.btnDelete.isGone = true
    }

    /**
     * Request code 7001 must match the company branch in onActivityResult, or the picked company
     * is dropped.
     */
    override fun goToSearchCompany(keyword: String?) {
        ActivityStarter.startActivityForResult(
            compatibleHost,
            ExpertSearchCompanyActivity.newIntent(
                context,
                ExpertSearchCompanyActivity.Argument(keyword)
            ),
            7001
        )
    }

    /**
     * Request code 7002 must match the industry branch in onActivityResult.
     */
    override fun goToSearchIndustry() {
        ActivityStarter.startActivityForResult(
            compatibleHost,
            Intent(context, ExpertSearchIndustryActivity::class.java),
            7002
        )
    }

    override fun showAddressPopup(
        addressList: List<String>?,
        selectAction: (String) -> Unit,
        deleteAction: () -> Unit
    ) {
        // A null or empty list shows no dialog, so neither callback ever runs.
        if (addressList.isNullOrEmpty()) return

        val dialog = AddressPickerDialog.newInstance(addressList)

        // Selecting an address calls selectAction and then dismisses the dialog; deleting only
        // calls deleteAction and does not dismiss it here.
        dialog.onAddressSetListener = object : AddressPickerDialog.OnAddressSetListener {
            override fun onAddressSet(address: String) {
                selectAction.invoke(address)
                dialog.dismiss()
            }

            override fun onDeleteAddress() {
                deleteAction.invoke()
            }
        }
        showDialog(dialog)
    }

    override fun showYearMonthPickerDialog(
        startYear: Int?,  startMonth: Int?,
        defaultYear: Int?, defaultMonth: Int?,
        endYear: Int?, endMonth: Int?,
        onDateSet: (year: Int, month: Int) -> Unit,
        onDateDeleted: () -> Unit
    ) {
        // The bounds, defaults and callbacks are passed on without checks; any limits on the range
        // are left to the dialog.
        val dialog = YearMonthPickerDialog.newInstance(
            startYear, startMonth,
            defaultYear, defaultMonth,
            endYear, endMonth
        )

        dialog.onDateSetListener = object : YearMonthPickerDialog.OnDateSetListener {
            override fun onDateSet(year: Int, month: Int) {
                onDateSet.invoke(year, month)
            }

            override fun onDateDeleted() {
                onDateDeleted.invoke()
            }
        }

        showDialog(dialog)
    }

    /**
     * Uses the DIALOG_TAG_EDIT tag, which the positive-button handler looks up before it calls
     * onFinish.
     */
    override fun showEditAbortPopUp() = AlertDialogBuilder()
        .setTitleArgument(
            titleArgument = TitleArgument.Center(
                title = getString(R.string.alert_edit_abort_title),
                description = getString(R.string.alert_edit_abort_description)
            )
        )
        .setButtonArgument(
            buttonArgument = ButtonArea.Horizontal(
                positiveButtonText = getString(R.string.word_finish),
                negativeButtonText = getString(R.string.word_cancel)
            )
        )
        .setPositiveButtonType(ButtonStyleType.ALERT)
        .show(supportFragmentManager, DIALOG_TAG_EDIT)

    /**
     * onFinish runs only when a fragment tagged DIALOG_TAG_EDIT is found; the clicked dialog is
     * dismissed either way.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        supportFragmentManager.findFragmentByTag(DIALOG_TAG_EDIT)?.let { onFinish() }

        dialog.dismiss()
    }

    /**
     * Cancel only dismisses the dialog, and editing continues.
     */
    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

}
