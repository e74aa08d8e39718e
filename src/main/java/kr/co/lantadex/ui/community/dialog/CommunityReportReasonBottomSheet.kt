/*
 * Shows a fixed set of report reasons as radio list-menu rows in a bottom sheet, with a confirm
 * button that stays disabled until a reason is chosen. The fragment acts as a passive view: it
 * creates CommunityReportReasonPresenter in onCreate, and onViewCreated hands control to it. The
 * presenter then calls back initBottomSheet, initListMenu, initButton and setClickListener, in
 * that order. Row, confirm and close clicks all go to the presenter. On confirm, the presenter
 * calls onClickFromConfirm, which forwards the lowercased reason name and its string resource to
 * the listener set with setOnClickConfirmListener.
 */
package kr.co.lantadex.ui.community.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.listmenu.ListMenuClickListener
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetCommunityReportReasonBinding
import kr.co.lantadex.ui.community.dialog.CommunityReportReasonPresenter.CommunityReportReason

class CommunityReportReasonBottomSheet : BottomSheetDialogFragment(),
    CommunityReportReasonPresenter.ReportReasonView {
    private var binding: BottomSheetCommunityReportReasonBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; it throws while binding is null.
     */
    private val getBinding get() = binding!!

    /**
     * Built in onCreate because it needs this view, so its selectedReason survives view recreation
     * within the same fragment instance.
     */
    private lateinit var presenter: CommunityReportReasonPresenter

    /**
     * Kept only in this field and never saved to arguments or state, so a sheet recreated by the
     * system has no listener until one is set again.
     */
    private var confirmListener: OnReasonConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetNoDragDialogTheme)

        presenter = CommunityReportReasonPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetCommunityReportReasonBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initButton() {
        // Starts disabled; the presenter enables it through setButtonEnable after the first valid
        // row click.
        getBinding.rdsConfirm.status = Button.Status.DISABLED
    }

    override fun setClickListener() {
        getBinding.rdsListMenuGroup.setOnListMenuRadioControlListener(object :
            ListMenuClickListener {
            override fun onClick(view: View) {
                // view.tag holds the CommunityReportReason assigned in initListMenu; the presenter
                // ignores any other tag value.
                presenter.onClickFromListMenuGroup(view.tag)
            }
        })

        getBinding.rdsConfirm.setOnClickListener {
            presenter.onClickFromConfirm()
        }

        getBinding.imgClose.setOnClickListener {
            presenter.onClickFromClose()
        }
    }

    override fun setButtonEnable(isEnable: Boolean) {
        getBinding.rdsConfirm.status = if (isEnable) Button.Status.BASIC else Button.Status.DISABLED
    }

    /**
     * For example, SPAM arrives here as category "spam" together with its string resource id.
     */
    override fun onClickFromConfirm(category: String, stringResId: Int) {
        confirmListener?.onClick(category, stringResId)
    }

    /**
     * Each row's label is read from its enum constant's stringResId, and the constant itself is
     * stored as the tag. This keeps the shown text and the reported value from the same source, so
     * a new reason needs both an enum entry and a row here.
     */
    override fun initListMenu() {
        getBinding.rdsBlame.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.BLAME.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.BLAME
        }
        getBinding.rdsAbuse.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.ABUSE.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.ABUSE
        }
        getBinding.rdsSpam.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.SPAM.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.SPAM
        }
        getBinding.rdsDuplicate.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.DUPLICATE.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.DUPLICATE
        }
        getBinding.rdsIrrelevant.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.IRRELEVANT.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.IRRELEVANT
        }
        getBinding.rdsSexual.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.SEXUAL.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.SEXUAL
        }
        getBinding.rdsEtc.run {
            leftArgument = ListMenuItem.LeftArgument.Control(
                requireContext().resources.getString(CommunityReportReason.ETC.stringResId)
            )
            rightArgument = ListMenuItem.RightArgument.Hidden
            tag = CommunityReportReason.ETC
        }
    }

    override fun initBottomSheet() {
        // Makes the Material sheet container transparent and forces it fully expanded instead of
        // opening at peek height.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.run {
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Must be called on every new instance, since it is not restored; calling it again replaces
     * the earlier listener.
     */
    fun setOnClickConfirmListener(onClickConfirmListener: OnReasonConfirmListener) {
        this.confirmListener = onClickConfirmListener
    }

    interface OnReasonConfirmListener {
        fun onClick(category: String, stringResId: Int)
    }

    companion object ReportSheetFactory {
        /**
         * Takes no arguments because the reason list is fixed in initListMenu.
         */
        fun newInstance() = CommunityReportReasonBottomSheet()
    }
}
