/*
 * Shows a bottom sheet where the user picks a reason for refusing a job offer, may type a
 * free-text reason, and confirms. The fragment only forwards events to a
 * JobOfferRefusalReasonPresenter: clicks, focus changes, back presses, keyboard visibility and
 * dismissal. The presenter answers through the View2 callbacks to check menu items, toggle the
 * empty-reason error, enable the confirm button and open dialogs. The presenter is built in
 * onViewCreated from the job offer ids found in saved state or the fragment arguments. The key
 * listener, the sheet state callback and onDismiss all call it, so they assume it exists by then.
 * Toasts, dialogs and offView/onView are relayed to the host JobOfferDetailActivity.
 */
package kr.co.lantadex.ui.career.offer.detail.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.dranotra.designsystem.component.input2.Input2TextState
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.isNotNullNorEmpty
import com.lantadex.util.throttleClick
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.log.JobOfferIdPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.binding.JobOfferRefusalReasonBottomSheetBinding
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.career.main.CareerInteractorProvider
import kr.co.lantadex.ui.career.offer.detail.JobOfferDetailActivity
import kr.co.lantadex.ui.expert.settings.seeking.status.view.JobSeekingStatusDialog
import kr.co.lantadex.ui.expert.settings.seeking.status.view.JobSeekingStatusDialogListener
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.resource.AndroidResourceProvider
import kr.co.lantadex.util.scheduler.AppSchedulers
import kr.co.lantadex.ui.career.offer.detail.bottomsheet.JobOfferRefusalReasonPresenter.Reason
import rx.subscriptions.CompositeSubscription

class JobOfferRefusalReasonBottomSheet : BottomSheetDialogFragment(), JobOfferRefusalReasonPresenter.View2,
    JobSeekingStatusDialogListener {
    /**
     * Assigned only in initPresenter from onViewCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: JobOfferRefusalReasonPresenter
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: JobOfferRefusalReasonBottomSheetBinding? = null
    /**
     * Throws NullPointerException if read outside the view's lifetime, for example from a late
     * callback.
     */
    private val getBinding get() = this.binding!!
    /**
     * Shared with the presenter, which adds its work here; onDismiss clears it, which unsubscribes
     * everything but leaves the composite usable.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Kept so dismissJobSeekingStatusDialog can close the last dialog shown.
     */
    private var seekingStatusDialog: JobSeekingStatusDialog? = null

    /**
     * Written under ARGUMENT_KEY both in the fragment arguments and in saved state;
     * careerTabExposedJobOfferID may be null.
     */
    @Parcelize
    data class Argument(val jobOfferId: Long, var careerTabExposedJobOfferID: Long?) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate because the style is read when onCreateDialog builds the dialog
        // afterwards.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            // The sheet view inside the dialog is looked up only once the dialog is shown, so the
            // settings wait for the show event.
            setOnShowListener { applyBottomSheetSettings(it) }
        }
        binding = JobOfferRefusalReasonBottomSheetBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    /**
     * Opens the sheet fully expanded, skips the collapsed state and disables dragging, so the user
     * cannot swipe it away.
     */
    private fun applyBottomSheetSettings(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        // Material's container id for the sheet content; if it is missing, none of the behavior
        // settings are applied.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
            dialog.behavior.isDraggable = false
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any transition to hidden is logged as a cancel through the presenter.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        presenter.logRefusalReasonCancel()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // Asks the view two levels above the sheet to lay out again after the behavior
            // changes.
            bottomSheet.parent.parent.requestLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()

        // Saved state wins over arguments, so a recreated sheet uses the ids the presenter held
        // when state was saved.
        val argument: Argument? = savedInstanceState?.getParcelable(ARGUMENT_KEY) ?: arguments?.getParcelable(
            ARGUMENT_KEY
        )

        if (argument != null) {
            this.presenter.onViewCreated(argument.jobOfferId, argument.careerTabExposedJobOfferID)
        } else {
            // Without an argument there is no job offer to refuse, so the sheet closes at once.
            this.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside does not close the sheet; leaving goes through back, the close button
        // or the abort dialog.
        dialog.setCanceledOnTouchOutside(false)
        // 다이얼로그에서 백버튼 눌렀을 때
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            var handled: Boolean = false
            // A back press delivers both DOWN and UP; acting only on UP handles it once. Whether
            // the input has text lets the presenter choose between asking to abort and closing,
            // and returning false leaves the default cancel in place.
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                handled = presenter.isBackPressHandled(getBinding.rdsInputReason.text.isNotNullNorEmpty())
            }

            handled
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        this.presenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads the ids back from the presenter rather than from the original arguments.
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            ARGUMENT_KEY, JobOfferRefusalReasonBottomSheet.Argument(
                presenter.jobOfferId, presenter.careerTabExposedJobOfferId
            )
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The presenter is told first, then its pending subscriptions are cleared.
        this.presenter.onDismiss()
        this.subscriptions.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initPresenter() {
        this.presenter = JobOfferRefusalReasonPresenter(
            AppSchedulers(),
            AndroidResourceProvider,
            CareerInteractorProvider.jobOfferInteractor,
            ExpertProfileStore,
            ExpertProfileHelper(),
            subscriptions,
            this
        )
    }

    /**
     * For each reason, the label comes from its string resource. Both the control's change
     * callback and a click on the row report onReasonChanged, so the presenter decides the checked
     * state.
     */
    override fun initListMenuItem(reasonValues: Array<JobOfferRefusalReasonPresenter.Reason>) {
        reasonValues.forEach { reason ->
            getReasonMenuItem(reason).apply {
                this.setArgument(
                    ListMenuItem.LeftArgument.Control(getString(reason.reasonStringResId)) { _, _ ->
                        presenter.onReasonChanged(reason)
                    },
                    ListMenuItem.RightArgument.Hidden
                )

                setOnClickListener {
                    onReasonClicked(reason, it)
                }
            }
        }
    }

    private fun onReasonClicked(reason: Reason, it: View) {
        presenter.onReasonChanged(reason)
    }

    override fun initListener() {
        getBinding.rdsInputReason.setOnFocusChangeListener { view, hasFocus -> onInputFocusChanged(view, hasFocus) }
        // The error text is set once; showEmptyError only switches the input state that displays
        // it.
        getBinding.rdsInputReason.error = getString(R.string.job_offer_refusal_bottom_empty_reason)
        getBinding.btnClose.setOnClickListener { onCloseClicked(it) }
        getBinding.txtTitle.setOnFocusChangeListener { view, hasFocus -> onTitleFocusChanged(view, hasFocus) }
        // Throttled so fast repeated taps do not submit the refusal twice; the current input text
        // is sent with the job offer id.
        getBinding.btnConfirm.throttleClick {
            presenter.onBtnConfirmClicked(
                presenter.jobOfferId,
                getBinding.rdsInputReason.text
            )
        }
    }


    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            presenter.onInputReasonFocused()
        }
    }

    private fun onCloseClicked(view: View) {
        presenter.onBtnCloseClicked(
            getBinding.rdsInputReason.text.isNotNullNorEmpty()
        )
    }

    /**
     * Moving focus to the title, which requestFocusTitle does, also closes the keyboard.
     */
    private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            hideKeyboard()
        }
    }

    override fun initKeyboardListener() {
        this.activity?.window?.let {
            // Observes keyboard visibility on the host activity's window; tied to this fragment's
            // lifecycle, and skipped if no activity is attached.
            lifecycle.addObserver(KeyboardVisibilityListener(it, { presenter.onShowKeyboard() }, { presenter.onHideKeyboard() }))
        }
    }

    /**
     * Confirming the abort logs a cancel and closes the sheet; the negative button only closes the
     * alert.
     */
    override fun showEditAbortPop() {
        showDialog(
            AppDialog.DialogBuilder(requireContext())
                .setTitle(R.string.alert_edit_abort_title)
                .setMessage(R.string.alert_edit_abort_description)
                .setPositiveButtonListener {
                    presenter.logRefusalReasonCancel()
                    dismiss()
                }
                .setPositiveButtonText(R.string.word_finish)
                .setPositiveButtonColor(R.color.accent100)
                .setNegativeEnabled(true)
                .build()
        )
    }

    override fun showScrollDown() {
       // Scrolls the root view to its bottom, for example to reveal the input and confirm button.
       getBinding.root.fullScroll(View.FOCUS_DOWN)
    }

    override fun showEmptyError(show: Boolean) {
        // ERROR shows the empty-reason message set in initListener; INACTIVE hides it.
        getBinding.rdsInputReason.textInput2State = if (show) Input2TextState.ERROR else Input2TextState.INACTIVE
    }

    override fun setEnableBtnConfirm(enable: Boolean) {
        getBinding.btnConfirm.isEnabled = enable
    }

    override fun requestFocusTitle() {
        getBinding.txtTitle.requestFocus()
    }

    override fun requestFocusInputReason() {
        getBinding.rdsInputReason.requestFocus()
    }

    /**
     * Replaces the item's left argument with a copy carrying the new checked flag; items whose
     * left argument is not a Control are left unchanged.
     */
    override fun onChangeChecked(checkedReason: Reason, checked: Boolean) {
        getReasonMenuItem(checkedReason).apply {
            (this.leftArgument as? ListMenuItem.LeftArgument.Control)?.let {
                this.leftArgument = it.copy(checked = checked)
            }
        }
    }

    override fun showKeyboard() {
        getBinding.rdsInputReason.showKeyboard()
    }

    /**
     * Uses this fragment's view window token; requireView throws if the view is already destroyed.
     */
    override fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun showJobSeekingStatusDialog(
        expertId: Long,
        source: String,
        @StringRes titleResId: Int,
        @StringRes descriptionResId: Int,
        @StringRes buttonResId: Int,
        forced: Boolean,
        payload: JobOfferIdPayload?
    ) {
        // The log category is fixed for this screen. The "later" button appears only when the
        // prompt is not forced.
        seekingStatusDialog =
            JobSeekingStatusDialog.newInstance(
                profileId = expertId,
                logCategory = "crRefusalReasonRecruitSetting",
                titleResId = titleResId,
                descriptionResId = descriptionResId,
                confirmButtonResId = buttonResId,
                showLaterButton = !forced,
                jobOfferIdPayload = payload
            )

        // Shown in the child fragment manager, so it belongs to this sheet rather than the
        // activity.
        seekingStatusDialog?.show(childFragmentManager, JobSeekingStatusDialog::class.java.simpleName)

    }

    override fun dismissJobSeekingStatusDialog() {
        // Allows closing after state is saved; does nothing if no dialog was shown.
        seekingStatusDialog?.dismissAllowingStateLoss()
    }

    override fun onClickConfirmFromJobSeekingStatusDialog(expertId: Long, jobSeekingStatus: String) {
        presenter.onClickConfirmFromJobSeekingStatusDialog(expertId, jobSeekingStatus)
    }

    override fun onClickLaterFromJobSeekingStatusDialog() {
        presenter.onClickLaterFromJobSeekingStatusDialog()
    }

    /**
     * Silently does nothing when the host is not JobOfferDetailActivity.
     */
    override fun offView() {
        (this.activity as? JobOfferDetailActivity)?.offView()
    }

    override fun onView() {
        (this.activity as? JobOfferDetailActivity)?.onView()
    }

    /**
     * Unlike the other relays, this cast is unchecked and throws ClassCastException for any other
     * host, because an AlertDialog must be returned.
     */
    override fun showConfirmDialog(@StringRes message: Int, @StringRes title: Int): AlertDialog {
        return (this.activity as JobOfferDetailActivity).showConfirmDialog(message, title)
    }

    override fun showConfirmDialog(message: String, @StringRes title: Int): AlertDialog {
        return (this.activity as JobOfferDetailActivity).showConfirmDialog(message, title)
    }

    /**
     * Finishing and going back both simply close the sheet.
     */
    override fun onFinish() {
        this.dismiss()
    }

    override fun onBack() {
        this.dismiss()
    }

    override fun showToast(@StringRes messageResId: Int) {
        (this.activity as? JobOfferDetailActivity)?.showToast(messageResId)
    }

    override fun showToast(msg: String) {
        (this.activity as? JobOfferDetailActivity)?.showToast(msg)
    }

    override fun showDialog(dialog: BaseDialog) {
        (this.activity as? JobOfferDetailActivity)?.showDialog(dialog)
    }

    override fun showDialog(dialog: AlertDialog) {
        (this.activity as? JobOfferDetailActivity)?.showDialog(dialog)
    }

    /**
     * Exhaustive when, so a new Reason constant will not compile until it is mapped to a layout
     * item.
     */
    private fun getReasonMenuItem(reason: JobOfferRefusalReasonPresenter.Reason): ListMenuItem {
        return when (reason) {
            Reason.REASON1 -> { getBinding.rdsReason1 }
            Reason.REASON_INACTIVE -> { getBinding.rdsReasonInactive }
            Reason.REASON2 -> { getBinding.rdsReason2 }
            Reason.REASON_ETC -> { getBinding.rdsReasonEtc }
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "JOB_OFFER_REFUSAL_REASON_BOTTOM_SHEET_ARGUMENT_KEY"

        /**
         * Passes the ids only through arguments, so they survive recreation; the exposed id
         * defaults to null.
         */
        fun newInstance(
            jobOfferId: Long,
            careerTabExposedJobOfferID: Long? = null,
        ): JobOfferRefusalReasonBottomSheet {
            return JobOfferRefusalReasonBottomSheet().apply {
                arguments = bundleOf(
                    ARGUMENT_KEY to JobOfferRefusalReasonBottomSheet.Argument(
                        jobOfferId,
                        careerTabExposedJobOfferID
                    )
                )
            }
        }
    }
}
