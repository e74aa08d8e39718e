/*
 * An Android screen where the user enters a task title and a task detail, acting as the passive
 * view driven by CareerDescriptionByTaskPresenter. newIntent packs the launch options into a
 * Parcelable Argument, and onCreate unpacks it and passes each field to presenter.onCreate. The
 * presenter then calls back into the view methods here to attach listeners, set up the toolbar,
 * fill the inputs, show dialogs and set the result. Text, focus, click, back-key and dialog-button
 * events go back to the presenter, so the presenter decides when the screen returns a result or
 * closes. Because presenter is lateinit, it must be injected before onCreate uses it.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.input2.Input2TextState
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityExpertEnhancementMainCareerDescriptionByTaskBinding
import kr.co.lantadex.ui.base.activity.BaseActivity

/**
 * Implementing HorizontalButtonAreaListener lets the two-button AlertDialog report its clicks back
 * to this activity.
 */
class ExpertEnhancementMainCareerDescriptionByTaskActivity : BaseActivity(),
    HorizontalButtonAreaListener,
    CareerDescriptionByTaskPresenter.CareerDescriptionByTaskView {

    @Inject
    lateinit var presenter: CareerDescriptionByTaskPresenter

    private lateinit var binding : ActivityExpertEnhancementMainCareerDescriptionByTaskBinding

    companion object {
        /**
         * The extra key must match the one read in onCreate. A null constructDescriptionByTask is
         * kept as null and is written as a 0 flag by Argument.writeToParcel.
         */
        fun newIntent(
            context: Context,
            companyName: String,
            showSkipMenu: Boolean,
            confirmWhenBackButtonPressed: Boolean,
            constructDescriptionByTask: ExpertEnhancementMainCareerDescriptionByTask? = null,
            logLabel: String,
        ): Intent =
            Intent(context, ExpertEnhancementMainCareerDescriptionByTaskActivity::class.java)
                .putExtra(
                    "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_ARGUMENT_KEY",
                    Argument(
                        companyName = companyName,
                        showSkipMenu = showSkipMenu,
                        confirmWhenBackButtonPressed = confirmWhenBackButtonPressed,
                        descriptionByTask = constructDescriptionByTask,
                        logLabel = logLabel,
                    )
                )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExpertEnhancementMainCareerDescriptionByTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is rebuilt through Argument.CREATOR, and the result is null when the intent
        // carries no extra under this key.
        val argument = intent.getParcelableExtra<Argument>(
            "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_ARGUMENT_KEY"
        )
        if (argument != null) {
            presenter.onCreate(
                argument.companyName,
                argument.showSkipMenu,
                argument.confirmWhenBackButtonPressed,
                argument.descriptionByTask,
                argument.logLabel,
            )
        } else {
            finish() // Argument가 지정되지 않은 경우 종료한다.
        }
    }

    /**
     * super is not called here, so pressing back only closes the screen when the presenter calls
     * invokeSuperOnBackPressed.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * The presenter is notified before the dialog is dismissed, so it can act on the confirmation,
     * for example by leaving through invokeSuperOnBackPressed.
     */
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        presenter.onClickPositiveFromConfirmCancelDialog()
        dialog.dismiss()
    }

    /**
     * The negative button only closes the dialog and leaves the screen and the presenter state
     * unchanged.
     */
    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    //region BindViews

    override fun setInputFocusChangedListener() {
        binding.run {

            // Only the detail input reports focus changes, and the view argument is ignored.
            inputTaskDetail.setOnInputFocusChangeListener { v, hasFocus ->
                presenter.onInputTaskDetailFocusChanged(hasFocus)
            }
        }
    }


    override fun setInputTextChangedListeners() {
        binding.run {
            // Every edit is passed on as it happens, and the presenter answers through setters
            // such as setCount or setTaskTitleError.
            inputTaskTitle.doAfterTextChanged { newEditable ->
                presenter.onInputTaskTitleTextChanged(newEditable)
            }
            inputTaskDetail.doAfterTextChanged { newEditable ->
                presenter.onInputTaskDetailTextChanged(newEditable)
            }
        }
    }

    override fun setClickListener() {
        binding.run {
            btnConfirm.setOnClickListener {
                presenter.onClickConfirm()
            }
        }
    }

    //endregion

    //region BindViews

    override fun hideToolbarNavigationIcon() {
        binding.appBar.hideNavigation()
    }

    override fun setToolbarNavigationIcon(
        @DrawableRes iconResId: Int,
        onClick: () -> Unit,
    ) {
        // The same onClick lambda is kept for the navigation icon, so each tap calls the
        // presenter-supplied action.
        binding.appBar.navigationIcon(iconResId).onNavigate(onClick)
    }

    override fun appendToolbarMenu(@StringRes menuResId: Int, onClick: () -> Unit) {
        // The item text comes from the string resource and uses the contents150 colour, and each
        // tap calls onClick.
        val menuItem = TextMenuItem(
            this,
            ContextCompat.getColor(this, R.color.contents150),
            getString(menuResId),
            { onClick.invoke() },
        )
        binding.appBar.appendMenu(menuItem)
    }

    override fun showKeyboardWithTaskTitleFocus() {
        // The focus request runs 100 ms after posting. The keyboard is shown only if requestFocus
        // returns true, and nothing happens if the context or the InputMethodManager is null.
        binding.inputTaskTitle.postDelayed({
            val focus = binding.inputTaskTitle.requestFocus()
            if (focus) {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
                    binding.inputTaskTitle,
                    0
                )
            }
        }, 100L)
    }

    override fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    override fun setTaskTitle(title: String) {
        binding.inputTaskTitle.text = title
    }

    override fun setTaskTitleError(errorMessage: String) {
        binding.inputTaskTitle.error = errorMessage
    }

    override fun setTaskTitleStateError() {
        // The error state and the error text are set separately, so the presenter usually calls
        // both this method and setTaskTitleError.
        binding.inputTaskTitle.textInput2State = Input2TextState.ERROR
    }

    override fun setTaskTitleStateActivated() {
        binding.inputTaskTitle.textInput2State = Input2TextState.ACTIVATED

    }

    override fun setTaskDetail(detail: String) {
        binding.inputTaskDetail.text = detail
    }

    override fun setCount(count: String) {
        binding.txtDescriptionCount.text = count
    }

    //endregion

    //region Event

    override fun invokeSuperOnBackPressed() {
        // This is the only path to the platform back behaviour, because onBackPressed above does
        // not call super.
        super.onBackPressed()
    }

    override fun showConfirmCancelDialog(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @StringRes positiveButtonResId: Int,
        @StringRes negativeButtonResId: Int,
    ) {
        // The first ButtonArea.Horizontal label is the positive button and the second is the
        // negative one. They match the two onClick...FromHorizontalModuleDialog callbacks above.
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(titleResId),
                    description = getString(bodyResId),
                )
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    getString(positiveButtonResId),
                    getString(negativeButtonResId),
                )
            )
            .show(supportFragmentManager, AlertDialog::class.simpleName)
    }

    override fun setResultOkWithDescriptionByTask(
        descriptionByTask: ExpertEnhancementMainCareerDescriptionByTask,
    ) {
        // The result only takes effect once the activity finishes, because setResult does not
        // close the screen.
        setResult(
            RESULT_OK,
            Intent().putExtra(
                "EXPERT_ENHANCEMENT_MAIN_CAREER_DESCRIPTION_BY_TASK_RESULT_KEY",
                descriptionByTask
            )
        )
    }

    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    //endregion

    data class Argument(
        val companyName: String,
        val showSkipMenu: Boolean,
        val confirmWhenBackButtonPressed: Boolean,
        val descriptionByTask: ExpertEnhancementMainCareerDescriptionByTask?,
        val logLabel: String,
    ) : Parcelable {
        /**
         * CREATOR must read fields in exactly the order writeToParcel writes them: string, int,
         * int, a presence flag, the optional nested object, then a string. For example,
         * showSkipMenu = true is written as 1 and read back as 1 != 0, which is true.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Argument> =
                object : Parcelable.Creator<Argument> {
                    // The !! throws if a string reads back as null. The write side never produces
                    // that, because companyName and logLabel are non-null.
                    override fun createFromParcel(parcel: Parcel): Argument = Argument(
                        companyName = parcel.readString()!!,
                        showSkipMenu = parcel.readInt() != 0,
                        confirmWhenBackButtonPressed = parcel.readInt() != 0,
                        descriptionByTask = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The nested CREATOR reads its own fields from the same parcel, which
                            // is why it sits between the flag and logLabel.
                            ExpertEnhancementMainCareerDescriptionByTask.CREATOR.createFromParcel(parcel)
                        },
                        logLabel = parcel.readString()!!,
                    )
                    override fun newArray(size: Int): Array<Argument?> = arrayOfNulls(size)
                }
        }

        /**
         * A return value of 0 means no special objects such as file descriptors are carried.
         */
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(companyName)
            out.writeInt(if (showSkipMenu) 1 else 0)
            out.writeInt(if (confirmWhenBackButtonPressed) 1 else 0)
            // let returns Unit (non-null) after writing, so the run branch runs only when
            // descriptionByTask is null. This writes flag 1 followed by the object, or flag 0 on
            // its own.
            descriptionByTask?.let { concreteExperience ->
                out.writeInt(1)
                concreteExperience.writeToParcel(out, flags)
            } ?: run {
                out.writeInt(0)
            }
            out.writeString(logLabel)
        }
    }
}
