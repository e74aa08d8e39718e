/*
 * Shows a dialog fragment with a title, a message and two buttons, built from an Argument bundled
 * by newInstance. onCreate unpacks the Argument into a TeamProductGuideDialogPresenter, and the
 * onViewCreated and onStart lifecycle calls are forwarded to it. The presenter then drives this
 * class through the TeamProductGuideDialogView methods to set text, size the window, attach click
 * handlers, open a product guide screen or dismiss. View binding lives only between onCreateView
 * and onDestroyView. Dismissal is reported to an optional DismissListener.
 */
package kr.co.lantadex.ui.teams.team.settings

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogTeamProductGuideBinding
import kr.co.lantadex.data.entity.log.team.TeamFromPayload
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.ui.teams.team.guide.TeamProductGuideActivity
import kr.co.lantadex.util.intent.ActivityStarter

class TeamProductGuideDialog : AppCompatDialogFragment(), TeamProductGuideDialogPresenter.TeamProductGuideDialogView {

    companion object {
        /**
         * JvmOverloads also gives Java callers a version without fromPayload, which then defaults
         * to null.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String,
            message: String,
            team: Team?,
            logCategory: String?,
            fromPayload: TeamFromPayload? = null,
        ): TeamProductGuideDialog {
            return TeamProductGuideDialog().apply {
                arguments = bundleOf(
                    "TEAM_PRODUCT_GUIDE_DIALOG_ARGUMENT_KEY" to Argument(title, message, team, logCategory, fromPayload),
                )
            }
        }
    }

    private lateinit var presenter: TeamProductGuideDialogPresenter

    /**
     * Cleared in onDestroyView; getBinding throws through !! if it is called outside the view's
     * lifetime.
     */
    private var binding: DialogTeamProductGuideBinding? = null
    private fun getBinding() = binding!!

    /**
     * A plain field, not part of the arguments, so a fragment recreated by the system starts with
     * no listener.
     */
    private var listener: DismissListener? = null

    fun setListener(listener: DismissListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the fragment builds its dialog.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)

        val argument = arguments?.getParcelable<Argument>("TEAM_PRODUCT_GUIDE_DIALOG_ARGUMENT_KEY")
        if (argument != null) {
            presenter = TeamProductGuideDialogPresenter(
                this,
                argument.title,
                argument.message,
                argument.team,
                argument.logCategory,
                argument.fromPayload,
            )
        } else {
            // Without an Argument the dialog closes itself instead of building a presenter.
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTeamProductGuideBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base class handles the dismissal.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun setDialogWidthWithHorizontalMargin(@DimenRes marginRes: Int) {
        dialog?.window?.also { window ->
            val displaySize = Point()
            window.windowManager.defaultDisplay.getSize(displaySize)

            val layoutParams = window.attributes
            // Width is the display width minus the margin on both sides; for example, a 1080px
            // display and a 24px margin give 1032px.
            layoutParams.width = displaySize.x - resources.getDimensionPixelSize(marginRes) * 2
            window.attributes = layoutParams
        }
    }

    override fun setTitle(title: String) {
        getBinding().txtTitle.text = title
    }

    override fun setMessage(message: String) {
        getBinding().txtMessage.text = message
    }

    private fun onCancelClicked(view: View) {
        presenter.onClickCancel()
    }

    private fun onShowDetailClicked(view: View) {
        presenter.onClickShowProductDetail()
    }

    override fun setOnClickListeners() {
        getBinding().btnCancel.setOnClickListener { view -> onCancelClicked(view) }
        getBinding().btnShowProductGuideDetail.setOnClickListener { view -> onShowDetailClicked(view) }
    }

    override fun showWebViewProductGuideActivity() {
        ActivityStarter.startActivity(
            context,
            Intent(context, WebViewTeamProductActivity::class.java),
        )
    }

    override fun showTeamProductGuideActivity(team: Team) {
        ActivityStarter.startActivity(
            context,
            TeamProductGuideActivity.newIntent(requireContext(), team, TeamFromPayload("guidePopup")),
        )
    }

    override fun dismissDialog() {
        dismiss()
    }

    data class Argument(
        val title: String,
        val message: String,
        val team: Team?,
        val logCategory: String?,
        val fromPayload: TeamFromPayload?,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Nullable objects are written as an int flag: 0 for null, or 1 followed by the object, so
         * the reader knows whether data follows.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(message)

            if (team == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                team.writeToParcel(out, flags)
            }

            // writeString accepts null, so logCategory needs no flag.
            out.writeString(logCategory)

            if (fromPayload == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                fromPayload.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Argument> {
                // Reads follow the write order exactly: title, message, team flag and body,
                // logCategory, then payload flag and body. Title and message are non-null when
                // written, so the !! holds for parcels made by writeToParcel.
                override fun createFromParcel(parcel: Parcel) = Argument(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Team.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TeamFromPayload.CREATOR.createFromParcel(parcel)
                )
                override fun newArray(size: Int) = arrayOfNulls<Argument>(size)
            }
        }
    }
}
