/*
 * Shows a non-cancelable dialog that counts down a team's free trial and lets the user close it or
 * confirm. The team arrives in the fragment arguments. onViewCreated hands it to
 * TeamPaymentPresenter, which fills the remaining-days text and the styled message and installs
 * the click listeners through the TeamPaymentView methods, and onStart asks the presenter to size
 * the window. Close goes straight to the presenter, while confirm first notifies the host listener
 * and then lets the presenter log and dismiss.
 */
package kr.co.lantadex.ui.teams.team.dialog

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogTeamFreeTrialCounterBinding
import kr.co.lantadex.data.entity.team.Team

class TeamFreeTrialCounterDialog : AppCompatDialogFragment(),
    TeamPaymentPresenter.TeamPaymentView {

    companion object {
        fun newInstance(team: Team): TeamFreeTrialCounterDialog {
            return TeamFreeTrialCounterDialog().apply {
                arguments = bundleOf(
                    "TEAM_FREE_TRIAL_COUNTER_DIALOG_ARGUMENT" to Argument(team)
                )
            }
        }
    }

    private val presenter by lazy {
        TeamPaymentPresenter(this)
    }

    private var _binding: DialogTeamFreeTrialCounterBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    @Parcelize
    data class Argument(val team: Team) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogTeamFreeTrialCounterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the Parcelable argument, as when the dialog is built without newInstance, there
        // is no team to show, so the dialog dismisses itself.
        arguments?.getParcelable<Argument>("TEAM_FREE_TRIAL_COUNTER_DIALOG_ARGUMENT")?.let { arg ->
            presenter.onViewCreated(arg.team, ::getString) { resId ->
                ContextCompat.getColor(requireContext(), resId)
            }
        } ?: dismiss()

        // Back press and outside touches do not close the dialog; only the close and confirm
        // buttons, through the presenter, dismiss it.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onCloseClick(v: View) {
        presenter.onClickClose()
    }

    /**
     * The parent fragment gets the callback if it implements the listener. Because that call
     * yields Unit, the activity is asked only when the parent is not a listener. Logging and
     * dismissal follow the notification.
     */
    private fun onConfirmClick(team: Team, v: View) {
        (parentFragment as? FreeTrialCounterDialogListener)?.onClickConfirmFromFreeTrialCounterDialog(
            team
        ) ?: (activity as? FreeTrialCounterDialogListener)?.onClickConfirmFromFreeTrialCounterDialog(
            team
        )
        presenter.onClickConfirm()
    }

    override fun setDialogWidthWithHorizontalMargin(marginResId: Int) {
        dialog?.window?.let { window ->
            val screenSize = Point()
            window.windowManager.defaultDisplay.getSize(screenSize)
            // Example: a 1080 px wide screen with a margin resolving to 48 px gives 1080 − 96 =
            // 984 px, leaving equal space on both sides.
            window.attributes = window.attributes.apply {
                width =
                    screenSize.x -
                        resources.getDimensionPixelSize(marginResId) * 2
            }
        }
    }

    override fun setRemainingDays(remainingDays: String) {
        binding.txtRemainingDays.text = remainingDays
    }

    override fun setMessage(message: SpannableStringBuilder) {
        binding.txtMessage.text = message
    }

    override fun setClickListeners(team: Team) {
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.btnConfirm.setOnClickListener { v -> onConfirmClick(team, v) }
    }

    override fun dismissDialog() {
        dismiss()
    }
}
