/*
 * Shows a dialog fragment with a title, subtitle, user name, company name and join button text
 * that arrive as a parcelable Argument. In onViewCreated it reads the Argument from its arguments
 * bundle and passes it to CommunityStackDialogPresenter. The fragment implements the presenter's
 * StackDialogView callbacks for setting texts, wiring buttons, sizing the window and closing. The
 * view binding exists only between onCreateView and onDestroyView, so those callbacks must run
 * inside that span. Edit and join clicks go through the presenter and then on to a
 * StackDialogListener.
 */
package kr.co.lantadex.ui.community.dialog

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityStackDialogBinding

class CommunityStackDialog : AppCompatDialogFragment(), CommunityStackDialogPresenter.StackDialogView {

    companion object {
        /**
         * The key used here must match the one read in onViewCreated; if they differ, the dialog
         * finds no argument and dismisses itself at once.
         */
        fun newInstance(argument: Argument) = CommunityStackDialog().apply {
            arguments = bundleOf("COMMUNITY_STACK_DIALOG_ARGUMENT_KEY" to argument)
        }
    }

    /**
     * Only the constructor fields, including the private subTitle, are parcelled; the interface's
     * subtitle is a getter over subTitle and adds nothing to the parcel.
     */
    @Parcelize
    data class Argument(override val title: String,
                        private val subTitle: String,
                        override val userName: String,
                        override val companyName: String,
                        override val joinButtonText: String) : Parcelable, CommunityStackDialogPresenter.StackDialogArgument {

        override val subtitle: String
            get() = subTitle
    }

    /**
     * Built on first access and given this fragment as its view.
     */
    private val presenter by lazy {
        CommunityStackDialogPresenter(this)
    }

    private var binding: CommunityStackDialogBinding? = null

    private val getPresenter: CommunityStackDialogPresenter get() = presenter

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val getBinding: CommunityStackDialogBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, before the dialog is built, so the no-title style and translucent theme
        // take effect.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = CommunityStackDialogBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Yields null when there are no arguments or the key is absent, and that case closes the
        // dialog instead of reaching the presenter.
        val argument = arguments?.getParcelable<Argument>("COMMUNITY_STACK_DIALOG_ARGUMENT_KEY")

        if (argument == null) {
            dismiss()
        } else {
            getPresenter.onViewCreate(argument)
        }
    }

    override fun onStart() {
        super.onStart()
        getPresenter.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means any later getBinding access throws rather than touching
        // a dead view.
        binding = null
    }

    /**
     * Width is the display width minus the margin on both sides; for example, a 1080 px display
     * with a margin resolving to 48 px gives 1080 - 2 * 48 = 984 px. If there is no dialog or
     * window yet, nothing changes.
     */
    override fun setDialogWidthWithHorizontalMargin(marginResId: Int) {
        dialog?.window?.let { window ->
            window.windowManager.defaultDisplay.run {
                val size = Point().also { getSize(it) }

                val layoutParams = window.attributes.apply {
                    width = size.x - (resources.getDimensionPixelSize(marginResId) * 2)
                }

                window.attributes = layoutParams
            }
        }
    }

    override fun setTitleText(title: String) { getBinding.txtCommunityStackDialogTitle.text = title }
    override fun setSubtitleText(subtitle: String) { getBinding.txtCommunityStackDialogSubtitle.text = subtitle }
    override fun setUserName(userName: String) { getBinding.txtCommunityStackDialogUserName.text = userName }
    override fun setCompanyName(companyName: String) { getBinding.txtCommunityStackDialogCompanyName.text = companyName }
    override fun setJoinButtonText(joinButtonText: String) { getBinding.btnCommunityStackDialogJoin.text = joinButtonText }

    /**
     * Each button only reports to the presenter, which decides what the click does.
     */
    override fun setButtonClickListener() {
        getBinding.btnCommunityStackClose.setOnClickListener { getPresenter.onCloseButtonClicked() }
        getBinding.btnCommunityStackDialogEdit.setOnClickListener { getPresenter.onEditButtonClicked() }
        getBinding.btnCommunityStackDialogJoin.setOnClickListener { getPresenter.onJoinButtonClicked() }
    }

    // Notify the parent fragment if it listens, otherwise the host activity
    override fun onEditButtonClicked() {
        (parentFragment as? StackDialogListener ?: activity as? StackDialogListener)?.onStackDialogEditButtonClicked()
    }

    /**
     * Uses the same parent-then-activity lookup; if neither implements StackDialogListener, the
     * click is dropped with no error.
     */
    override fun onJoinButtonClicked() {
        (parentFragment as? StackDialogListener ?: activity as? StackDialogListener)?.onStackDialogJoinButtonClicked()
    }

    /**
     * Closing always goes through dismiss.
     */
    override fun closeCommunityStackView() { dismiss() }
}
