/*
 * Shows a dialog for choosing a job-seeking status, with a presenter deciding everything and this
 * fragment only applying its calls to the views. newInstance packs the settings into a parcelable
 * Argument in the arguments bundle. onViewCreated unpacks it, builds the presenter and hands it
 * the texts, after which the presenter calls back into the set and init methods. Taps on the three
 * status boxes and the two buttons go to the presenter. Its notify calls pass the result to the
 * host activity or parent fragment when it implements JobSeekingStatusDialogListener.
 */
package kr.co.lantadex.ui.expert.settings.seeking.status.view

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogExpertJobSeekingStatusBinding
import kr.co.lantadex.data.entity.log.JobOfferIdPayload
import kr.co.lantadex.ui.expert.settings.seeking.status.presenter.JobSeekingStatusPresenter
import kr.co.lantadex.util.resource.AndroidResourceProvider

class JobSeekingStatusDialog : DialogFragment(), JobSeekingStatusPresenter.JobSeekingStatusView {

    private var binding: DialogExpertJobSeekingStatusBinding? = null
    /**
     * Throws if read while binding is null, i.e. before onCreateView or after onDestroyView. Every
     * view method must run only while the view exists.
     */
    private val getBinding: DialogExpertJobSeekingStatusBinding get() = binding!!

    private lateinit var presenter: JobSeekingStatusPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the translucent theme with no title bar; it must be set in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogExpertJobSeekingStatusBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing, the dialog closes at once without building a presenter.
        // dismissAllowingStateLoss lets this work even if state was already saved.
        val argument = arguments?.getParcelable(ARGUMENT_JOB_SEEKING_STATUS_DIALOG) as Argument?
                ?: run {
                    dismissAllowingStateLoss()
                    return
                }
        // A new presenter is created on each view creation, so it is rebuilt from the same
        // Argument when the view is recreated.
        presenter = JobSeekingStatusPresenter(
                this,
                AndroidResourceProvider,
                argument.profileId,
                argument.logCategory,
                argument.jobOfferIdPayload
        )
        presenter.onViewCreated(
                argument.titleResId,
                argument.descriptionResId,
                argument.confirmButtonResId,
                argument.showLaterButton
        )
    }

    /**
     * Depends on onViewCreated having already set presenter, which the fragment lifecycle runs
     * before onStart.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initButtonListeners() {
        getBinding.btnConfirm.setOnClickListener {
            // The three check states are read from the views at the moment of the tap, so the
            // presenter sees what is currently shown.
            presenter.onClickConfirm(
                    isActiveChecked = getBinding.txtJobSeekingStatusActive.isChecked,
                    isPassiveChecked = getBinding.txtJobSeekingStatusPassive.isChecked,
                    isInactiveChecked = getBinding.txtJobSeekingStatusInactive.isChecked
            )
        }
        getBinding.btnLater.setOnClickListener {
            presenter.onClickLater()
        }
    }

    override fun initBoxJobSeekingStatusClickListeners() {
        getBinding.boxJobSeekingStatusActive.setOnClickListener { presenter.onClickJobSeekingStatusActive() }
        getBinding.boxJobSeekingStatusPassive.setOnClickListener { presenter.onClickJobSeekingStatusPassive() }
        getBinding.boxJobSeekingStatusInactive.setOnClickListener { presenter.onClickJobSeekingStatusInactive() }
    }

    /**
     * Caps the dialog width at dialog_max_width. For example, with a 1080px display and a 900px
     * limit the width is 900. With a 720px display it is MATCH_PARENT. It returns quietly when
     * there is no dialog window yet.
     */
    override fun setDialogLayout() {
        val window = dialog?.window
                ?: return
        val displayPoint = Point()
        window.windowManager.defaultDisplay.getSize(displayPoint)
        val displayWidth = displayPoint.x
        val windowWidth = resources.getDimensionPixelSize(R.dimen.dialog_max_width)
        val width = if (displayWidth <= windowWidth) ViewGroup.LayoutParams.MATCH_PARENT else windowWidth

        val lp = window.attributes
        lp.width = width
        window.attributes = lp
    }

    /**
     * Controls whether back presses and outside taps may close the dialog.
     */
    override fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    override fun setTitle(titleResId: Int) {
        getBinding.txtTitle.setText(titleResId)
    }

    override fun setDescription(descriptionResId: Int) {
        getBinding.txtDescription.setText(descriptionResId)
    }

    override fun setConfirmButton(text: String) {
        getBinding.btnConfirm.text = text
    }

    override fun setConfirmButtonEnabled(enabled: Boolean) {
        getBinding.btnConfirm.isEnabled = enabled
    }

    override fun setLaterButtonVisibility(show: Boolean) {
        // GONE removes the later button from the layout. The bottom margin view is toggled on its
        // own by the presenter.
        getBinding.btnLater.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setViewMarginVisibility(show: Boolean) {
        getBinding.viewMarginBottom.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setActiveChecked(checked: Boolean) {
        getBinding.txtJobSeekingStatusActive.isChecked = checked
    }

    override fun setPassiveChecked(checked: Boolean) {
        getBinding.txtJobSeekingStatusPassive.isChecked = checked
    }

    override fun setInactiveChecked(checked: Boolean) {
        getBinding.txtJobSeekingStatusInactive.isChecked = checked
    }

    override fun notifyOnClickConfirm(profileId: Long, jobSeekingStatus: String) {
        // Notify the hosting activity, or else the parent fragment
        val listener = (activity as? JobSeekingStatusDialogListener)
                ?: parentFragment as? JobSeekingStatusDialogListener
                ?: return
        listener.onClickConfirmFromJobSeekingStatusDialog(profileId, jobSeekingStatus)
    }

    override fun notifyOnClickLater() {
        // Uses the same lookup order as confirm: activity first, then parent fragment. When
        // neither implements the listener, nothing is notified.
        val listener = (activity as? JobSeekingStatusDialogListener)
                ?: parentFragment as? JobSeekingStatusDialogListener
                ?: return
        listener.onClickLaterFromJobSeekingStatusDialog()
    }

    /**
     * Carries everything needed to rebuild the presenter and its texts. It is Parcelize so it
     * survives in the arguments bundle across recreation, and jobOfferIdPayload may be null.
     */
    @Parcelize
    data class Argument(
            val profileId: Long,
            val logCategory: String,
            @StringRes
            val titleResId: Int,
            @StringRes
            val descriptionResId: Int,
            @StringRes
            val confirmButtonResId: Int,
            val showLaterButton: Boolean,
            val jobOfferIdPayload: JobOfferIdPayload?
    ) : Parcelable

    companion object {
        private const val ARGUMENT_JOB_SEEKING_STATUS_DIALOG = "JOB_SEEKING_STATUS_DIALOG_ARGUMENT"

        /**
         * The defaults give the standard title, description and confirm texts with the later
         * button shown. Callers override them for other contexts.
         */
        fun newInstance(
                profileId: Long,
                logCategory: String,
                @StringRes
                titleResId: Int = R.string.expert_job_seeking_status_dialog_title,
                @StringRes
                descriptionResId: Int = R.string.expert_job_seeking_status_dialog_description,
                @StringRes
                confirmButtonResId: Int = R.string.expert_job_seeking_status_dialog_confirm_button,
                showLaterButton: Boolean = true,
                jobOfferIdPayload: JobOfferIdPayload? = null
        ): JobSeekingStatusDialog {
            val dialog = JobSeekingStatusDialog()

            val argument = Argument(
                    profileId = profileId,
                    logCategory = logCategory,
                    titleResId = titleResId,
                    descriptionResId = descriptionResId,
                    confirmButtonResId = confirmButtonResId,
                    showLaterButton = showLaterButton,
                    jobOfferIdPayload = jobOfferIdPayload
            )
            dialog.arguments = bundleOf(ARGUMENT_JOB_SEEKING_STATUS_DIALOG to argument)

            return dialog
        }
    }
}
