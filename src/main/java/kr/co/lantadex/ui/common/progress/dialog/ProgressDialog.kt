/*
 * Shows a non-cancelable dialog that switches among progress, error and completed panels. Its
 * texts come from an Argument read out of the fragment arguments when the view is created. Confirm
 * and retry clicks go to an optional listener. An error message is kept until retry, and it
 * replaces the completed description once Finish is pressed. The public show and update methods
 * touch views, so they only work while the view exists.
 */
package kr.co.lantadex.ui.common.progress.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import kr.co.lantadex.binding.DialogProgressBinding
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class ProgressDialog : BaseDialog() {

    /**
     * Set by the owner; while it is null, confirm and retry clicks do nothing.
     */
    var dialogListener: ProgressDialogListener? = null

    /**
     * Holds the last summary passed to showErrorView until notifyRetry clears it.
     */
    private var errorDescription: String? = null
    private val hasErrorDescription: Boolean
        get() = !StringUtils.isEmpty(errorDescription)
    private var binding: DialogProgressBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null then.
     */
    private val requiredBinding: DialogProgressBinding
        get() = binding!!
    private lateinit var argument: Argument
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogProgressBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because bindTexts and showCompletedView read the lateinit argument.
        bindArguments()
        bindTexts()
        resetProgressBar()
        bindButtons()
        showProgressView()
        // Back presses and outside taps cannot close the dialog, so it ends only through its
        // buttons or its owner.
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so that the fragment keeps no views after they are destroyed.
        binding = null
    }

    fun showProgressView() {
        requiredBinding.viewProgress.visibility = View.VISIBLE
        requiredBinding.viewError.visibility = View.GONE
        requiredBinding.viewCompleted.visibility = View.GONE
    }

    fun showCompletedView() {
        // Puts the bar back to 0 of 100, so a later return to the progress panel starts empty.
        resetProgressBar()
        // After an error, the error summary is shown in place of the completed description
        requiredBinding.txtCompletedDescription.text =
            if (hasErrorDescription) errorDescription else argument.completedDescription
        requiredBinding.viewProgress.visibility = View.GONE
        requiredBinding.viewError.visibility = View.GONE
        requiredBinding.viewCompleted.visibility = View.VISIBLE
    }

    /**
     * Only the panel changes here; the message itself is shown later by showCompletedView after
     * Finish.
     */
    fun showErrorView(errorDescription: String) {
        this.errorDescription = errorDescription
        requiredBinding.viewProgress.visibility = View.GONE
        requiredBinding.viewError.visibility = View.VISIBLE
        requiredBinding.viewCompleted.visibility = View.GONE
    }

    fun updateProgress(progress: Int) {
        // The value is on the 0 to 100 scale set by resetProgressBar, so 40 fills 40 percent of
        // the bar.
        requiredBinding.progressBar.progress = progress
    }

    fun clear() {
        resetProgressBar()
    }

    private fun bindArguments() {
        // The key must match the one ProgressDialogPresenter uses; a missing argument fails at
        // view creation.
        argument = arguments?.getParcelable("GROUP_PROGRESS_DIALOG_ARGUMENT")
            ?: throw IllegalArgumentException("argument should be provided")
    }

    private fun bindTexts() = requiredBinding.run {
        txtProgressTitle.text = argument.progressTitle
        txtProgressDescription.text = argument.progressDescription
        txtErrorTitle.text = argument.errorTitle
        txtCompletedTitle.text = argument.completedTitle
    }

    private fun resetProgressBar() = requiredBinding.progressBar.run {
        progress = 0
        max = 100
    }

    private fun bindButtons() {
        requiredBinding.btnConfirm.setOnClickListener { notifyConfirm() }
        // Finish does not dismiss the dialog; it only switches to the completed panel.
        requiredBinding.btnFinish.setOnClickListener { onFinishRequested() }
        requiredBinding.btnRetry.setOnClickListener { notifyRetry() }
    }

    private fun notifyConfirm() {
        dialogListener?.onConfirmButtonClicked()
    }

    private fun onFinishRequested() {
        showCompletedView()
    }

    private fun notifyRetry() {
        // Cleared so that a later successful run shows the normal completed description instead of
        // the old error.
        errorDescription = null
        dialogListener?.onRetryButtonClicked()
    }

    /**
     * Carries string resource ids through the parcel and resolves them into display text in the
     * property initializers.
     */
    data class Argument(
        @StringRes private val progressTitleResId: Int,
        @StringRes private val progressDescriptionResId: Int,
        @StringRes private val errorTitleResId: Int,
        @StringRes private val completedTitleResId: Int,
        @StringRes private val completedDescriptionResId: Int? = null
    ) : AbstractParcel() {
        val progressTitle = ResourceUtil.getString(progressTitleResId)
        val progressDescription = ResourceUtil.getString(progressDescriptionResId)
        val errorTitle = ResourceUtil.getString(errorTitleResId)
        val completedTitle = ResourceUtil.getString(completedTitleResId)
        /**
         * When no resource id is given, the completed description is an empty string.
         */
        val completedDescription = completedDescriptionResId?.let(ResourceUtil::getString) ?: ""

        companion object {
            /**
             * Exposed as a static field, the name under which Android looks up a Parcelable
             * creator.
             */
            @JvmField
            val CREATOR = GsonCreator(Argument::class.java)
        }
    }
}
