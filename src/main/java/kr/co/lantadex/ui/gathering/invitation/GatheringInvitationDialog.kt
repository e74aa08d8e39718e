/*
 * Asks the user to confirm joining a gathering, showing the gathering's name highlighted in a
 * message and sending the invitation code to the presenter on confirm. Both values arrive as
 * fragment arguments written by newInstance and are read in onCreate; if either is missing, the
 * dialog dismisses itself. After a successful join, the presenter calls moveToGatheringMemberList,
 * which opens the member list for the joined gathering and closes the dialog. Cancel only
 * dismisses, and touches outside the dialog do not close it.
 */
package kr.co.lantadex.ui.gathering.invitation

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import kr.co.lantadex.R
import kr.co.lantadex.binding.DefaultDialogBinding
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.ui.gathering.member.GatheringMemberListActivity
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.text.getHighlightText

class GatheringInvitationDialog : BaseDialog(), GatheringInvitationPresenter.GatheringInvitationView {
    private lateinit var gatheringName: String
    private lateinit var code: String

    private var _binding: DefaultDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val injectSelf: DefaultDialogBinding
        get() = _binding!!

    lateinit var dialogPresenter: GatheringInvitationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)

        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DefaultDialogBinding.inflate(inflater, container, false)
        return injectSelf.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectSelf.boxRoot.setBackgroundResource(R.color.background200)

        setupMessage()
        setupCancelButton()
        setupConfirmButton()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog object exists.
        dialog?.setCanceledOnTouchOutside(false)

        adjustWindowSize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Sizes the window to its content; it runs from onStart, after the dialog window exists.
     */
    private fun adjustWindowSize() {
        val attributes = dialog?.window?.attributes
        attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes
    }

    private fun readArguments() {
        // Missing arguments fall back to empty strings, so the lateinit fields are always assigned
        // before setupMessage reads them.
        gatheringName = arguments?.getString(GATHERING_NAME) ?: ""
        code = arguments?.getString(INVITATION_CODE) ?: ""

        if (gatheringName.isEmpty() || code.isEmpty()) {
            dismiss()
        }
    }

    private fun setupMessage() {
        (injectSelf.txtMessage.layoutParams as RelativeLayout.LayoutParams)
            .run {
                val bottomMargin = appContext.resources.getDimensionPixelSize(R.dimen.x_medium)
                // Only the top margin changes, set to the x_medium dimension; the existing left,
                // right and bottom margins are kept.
                setMargins(leftMargin, bottomMargin, rightMargin, this.bottomMargin)
            }

        val fullMessage = SpannableString(String.format(
            ResourceUtil.getString(R.string.gathering_invitation_dialog_title),
            gatheringName))

        // The highlight covers indices 0 until the name's length; for example, a 9-character name
        // highlights characters 0 to 8 of the formatted message. Its click handler does nothing.
        injectSelf.txtMessage.text =
            fullMessage.getHighlightText(0, gatheringName.length, R.color.contents000, true) {
                doNothing()
            }
    }

    private fun setupCancelButton() {
        injectSelf.btnTextButtonLayout.setOnCancelListener {
            dismiss()
        }
    }

    private fun setupConfirmButton() {
        injectSelf.btnTextButtonLayout.setOnConfirmListener {
            dialogPresenter.join(code)
        }
    }

    override fun moveToGatheringMemberList(gatheringId: Long) {
        // The success toast is shown only when StackService.hasMaster() is true, but the member
        // list opens either way.
        if (StackService.hasMaster()) {
            showToast(R.string.gathering_attend_success)
        }

        Intent(appContext, GatheringMemberListActivity::class.java)
            .putExtra("GATHERING_ID_INTENT_KEY", gatheringId)
            .also {
                ActivityStarter.startActivity(appContext, it)
            }
        dismiss()

        AnalyticsLogger.log("gatheringParticipate", "joined")
    }

    private fun doNothing() {
    }

    companion object {
        /**
         * Argument keys shared by newInstance and readArguments.
         */
        const val GATHERING_NAME = "GATHERING_NAME"
        const val INVITATION_CODE = "INVITATION_CODE"

        fun newInstance(gatheringName: String, invitationCode: String): GatheringInvitationDialog {
            val args = Bundle()
            args.putString(GATHERING_NAME, gatheringName)
            args.putString(INVITATION_CODE, invitationCode)

            return GatheringInvitationDialog().apply {
                arguments = args
            }
        }
    }
}
