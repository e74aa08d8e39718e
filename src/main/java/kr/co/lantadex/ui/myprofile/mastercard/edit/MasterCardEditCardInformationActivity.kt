/*
 * Screen for editing the company, department and position of a card, built as a passive view. User
 * actions go to the injected CardInformationPresenter, which calls back through the View methods
 * to fill fields, show errors, toasts, a progress bar or a cancel dialog. Launch data travels as a
 * Parcelable Argument that getIntent builds and onCreate reads. Company selection goes out to
 * ExpertSearchCompanyActivity, and its result comes back through companySearchLauncher. The
 * presenter also decides on back presses and closing, and it ends the screen through
 * invokeSuperFinish.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.input2.Input2Arrow
import com.dranotra.designsystem.component.input2.Input2TextState
import kr.co.lantadex.binding.MasterCardEditCardInformationBinding
import kr.co.lantadex.dagger.injection.InjectionApplication
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.ui.base.BaseApplication
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.util.AppDialog
import javax.inject.Inject

/**
 * 마스터 명함 수정 - 회사 정보
 */
class MasterCardEditCardInformationActivity : AppCompatActivity(),
    CardInformationPresenter.View,
    HorizontalButtonAreaListener {

    @Inject
    lateinit var presenter: CardInformationPresenter

    private lateinit var binding: MasterCardEditCardInformationBinding

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Registering after the activity has started throws.
     */
    private val companySearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed searches are dropped, so the presenter only hears about OK results.
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }

        // This can still be null when the result intent or its extra is missing, and the presenter
        // receives that null unchanged.
        val company = it.data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)

        presenter.onSearchCompanyResult(company)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit presenter is assigned before the rest of onCreate
        // and any later callback touch it. The cast assumes the application object is both a
        // BaseApplication and an InjectionApplication.
        val baseApplication = applicationContext as BaseApplication
        baseApplication.injectorCreator
            .makeApplicationInjector(baseApplication as InjectionApplication)
            .applicationComponent
            .masterCardEditCardInformationComponent()
            .create(this)
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = MasterCardEditCardInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an Argument the screen finishes at once and the presenter never receives
        // onCreate. onDestroy will still call presenter.onDestroy in that case.
        val argument = intent.getParcelableExtra<Argument>(EDIT_CARD_INFORMATION_ARGUMENT_KEY)
        argument?.let { presenter.onCreate(it) }
            ?: finish()
    }

    /**
     * super is not called, so the back key never closes the screen by itself and the presenter
     * decides what happens.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroy() {
        presenter.onDestroy()

        super.onDestroy()
    }

    /**
     * The presenter supplies all toolbar resources. Both the navigation icon and the single text
     * menu item forward their clicks back to it.
     */
    override fun initToolbar(
        @DrawableRes navigationIconResId: Int,
        @StringRes titleResId: Int,
        @StringRes menuResId: Int,
        @ColorRes menuColorResId: Int
    ) {
        binding.appBar
            .navigationIcon(navigationIconResId)
            .onNavigate { presenter.onClickNavigationIcon() }
            .title(titleResId)
            .appendMenu(TextMenuItem(this,
                ContextCompat.getColor(this, menuColorResId),
                getString(menuResId),
                onClick = { presenter.onClickMenu() }
            ))
    }

    /**
     * Department and position report every text change to the presenter, while the company field
     * forwards only clicks.
     */
    override fun initListeners() {
        binding.inputCompany.setOnClickListener {
            presenter.onClickCompany()
        }

        binding.inputDepartment.doAfterTextChanged {
            presenter.updateDepartment(it)
        }

        binding.inputPosition.doAfterTextChanged {
            presenter.updatePosition(it)
        }
    }

    override fun setCompany(company: String) {
        binding.inputCompany.text = company
    }

    /**
     * Error setters switch the field into its error style before setting the message. The matching
     * Inactive setters change only the style.
     */
    override fun setCompanyError(error: String) {
        binding.inputCompany.input2ArrowState = Input2Arrow.Input2ArrowState.DROPDOWN_ERROR
        binding.inputCompany.error = error
    }

    override fun setCompanyStateInactive() {
        binding.inputCompany.input2ArrowState = Input2Arrow.Input2ArrowState.DROPDOWN_INACTIVE
    }

    override fun setDepartment(department: String) {
        binding.inputDepartment.text = department
    }

    override fun setDepartmentError(error: String) {
        binding.inputDepartment.textInput2State = Input2TextState.ERROR
        binding.inputDepartment.error = error
    }

    override fun setDepartmentStateInactive() {
        binding.inputDepartment.textInput2State = Input2TextState.INACTIVE
    }

    override fun setPosition(position: String) {
        binding.inputPosition.text = position
    }

    override fun setPositionError(error: String) {
        binding.inputPosition.textInput2State = Input2TextState.ERROR
        binding.inputPosition.error = error
    }

    override fun setPositionStateInactive() {
        binding.inputPosition.textInput2State = Input2TextState.INACTIVE
    }

    override fun setProgressBarVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showToast(@StringRes messageResId: Int) {
        AppDialog.Toasts.showShort(this, messageResId)
    }

    override fun showToast(message: String) {
        AppDialog.Toasts.showShort(this, message)
    }

    /**
     * Calls the framework finish directly, which gives the presenter a way to close the screen
     * once it has handled back or cancel.
     */
    override fun invokeSuperFinish() {
        super.finish()
    }

    /**
     * No click listener is passed to the builder. This activity implements
     * HorizontalButtonAreaListener, whose two methods below handle the buttons.
     */
    override fun showCancelConfirmDialog(@StringRes messageResId: Int, @StringRes positiveButtonResId: Int, @StringRes negativeButtonResId: Int) {
        AlertDialogBuilder()
            .setTitleArgument(TitleArgument.Center(title = getString(messageResId)))
            .setButtonArgument(ButtonArea.Horizontal(
                positiveButtonText = getString(positiveButtonResId),
                negativeButtonText = getString(negativeButtonResId)
            ))
            .setPositiveButtonType(ButtonStyleType.ALERT)
            .show(supportFragmentManager, null)
    }

    override fun goToSearchCompanyActivity(company: String?) {
        // The current company text is passed so the search can start from it.
        // FLAG_ACTIVITY_NO_USER_ACTION keeps this launch from triggering onUserLeaveHint on this
        // activity.
        companySearchLauncher.launch(ExpertSearchCompanyActivity
            .newIntent(this, ExpertSearchCompanyActivity.Argument(company))
            .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION))
    }

    companion object {
        private const val EDIT_CARD_INFORMATION_ARGUMENT_KEY = "EDIT_CARD_INFORMATION_ARGUMENT_KEY"

        /**
         * Packs all five values into one Argument under a private key, which onCreate reads back.
         * A null company, department or position is carried through as null.
         */
        fun getIntent(context: Context, stackId: Long, cardId: Long, company: String?, department: String?, position: String?) = Intent(context, MasterCardEditCardInformationActivity::class.java)
            .putExtra(EDIT_CARD_INFORMATION_ARGUMENT_KEY, Argument(stackId, cardId, company, department, position))
    }

    /**
     * The presenter is told first, then the dialog is dismissed. The negative button below only
     * dismisses.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        presenter.onClickPositiveFromCancelConfirmDialog()

        dialog.dismiss()
    }

    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * Parcelable is implemented by hand, so writeToParcel and createFromParcel must keep the same
     * field order (stackId, cardId, company, department, position). Otherwise values land in the
     * wrong fields.
     */
    data class Argument(override val stackId: Long, override val cardId: Long, override val company: String?, override val department: String?, override val position: String?) : Parcelable, CardInformationPresenter.CardEditArgument {

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                return Argument(
                    stackId = parcel.readLong(),
                    cardId = parcel.readLong(),
                    company = parcel.readString(),
                    department = parcel.readString(),
                    position = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString and readString keep nulls, so absent text fields arrive as null on the other
         * side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(stackId)
            parcel.writeLong(cardId)
            parcel.writeString(company)
            parcel.writeString(department)
            parcel.writeString(position)
        }
    }
}
