/*
 * Hosts a bottom sheet dialog that lists positions for a job offer and lets the user confirm one,
 * acting as the view of RewardBottomSheetPresenter. The fragment forwards lifecycle steps,
 * scroll-to-bottom events and button clicks to the presenter, and the presenter drives the screen
 * back through the RewardBottomSheetView methods such as submitList, setConfirmEnabled and
 * closeDialog. The binding exists only between onCreateView and onDestroyView, and the adapter
 * exists only after initList has run, so view callbacks must arrive inside that window. A
 * confirmed job offer goes up to the parent fragment through ConfirmListener.
 */
package kr.co.lantadex.ui.career.offer.reward.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.boxbutton.Button
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetJobOfferAcceptedPositionBinding
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.ui.career.main.CareerInteractorProvider
import kr.co.lantadex.ui.career.offer.reward.bottomsheet.RewardBottomSheetPresenter.RewardBottomSheetView
import kr.co.lantadex.ui.common.listener.ScrollListener
import kr.co.lantadex.util.decoration.Toasts
import kr.co.lantadex.util.scheduler.AppSchedulers

class JobOfferAcceptedPositionBottomSheet : BottomSheetDialogFragment(), RewardBottomSheetView {
    /**
     * Nullable backing field that is cleared in onDestroyView; getBinding throws
     * IllegalStateException through checkNotNull if it is read outside the view's lifetime.
     */
    private var binding: BottomSheetJobOfferAcceptedPositionBinding? = null
    private val getBinding: BottomSheetJobOfferAcceptedPositionBinding get() = checkNotNull(binding)

    private lateinit var presenter: RewardBottomSheetPresenter
    private lateinit var adapter: JobOfferAcceptedPositionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        // The fragment passes itself as the view, so the presenter can call back from here on,
        // even though the binding does not exist until onCreateView.
        presenter = RewardBottomSheetPresenter(
            CareerInteractorProvider.jobOfferInteractor,
            AppSchedulers(),
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetJobOfferAcceptedPositionBinding.inflate(inflater, container, false)
        // Called after the binding is assigned, so any view callback the presenter makes at this
        // point can already reach getBinding.
        presenter.onCreateView()

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a missing Argument dismisses the sheet; an Argument that holds a null job offer is
        // still passed to the presenter.
        arguments?.getParcelable<Argument>(ARGUMENT_KEY)?.let { argument ->
            presenter.onViewCreated(argument.jobOffer)
        } ?: run {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
        // Cleared last, so the presenter's teardown can still reach the views through any callback
        // it makes.
        binding = null
    }

    override fun initOnShowDialog() {
        dialog?.setOnShowListener(this::onDialogShow)
    }

    // Expands the sheet and limits the list to two thirds of the screen height.
    private fun onDialogShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog

        val list = getBinding.list
        val metrics = DisplayMetrics()
        bottomSheetDialog.window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val layoutParams = list.layoutParams
        // Integer arithmetic: a 2400-pixel-tall display gives 2400 * 2 / 3 = 1600 pixels, and a
        // 1000-pixel display gives 666 after truncation.
        layoutParams.height = metrics.heightPixels * 2 / 3
        list.layoutParams = layoutParams

        val root = getBinding.root
        // Opens fully, skips the collapsed state and ignores drag gestures, so the user cannot
        // pull the sheet down.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.isDraggable = false
        // Requests a new layout two levels above the root so the resized list and the expanded
        // state take effect on the sheet that is already showing.
        root.parent.parent.requestLayout()
    }

    override fun initList() {
        getBinding.list.layoutManager = LinearLayoutManager(context)
        // Without an item animator, rows whose checked flag changes, which DiffUtil sees as a
        // removal plus an insertion, redraw without animated removal and insertion.
        getBinding.list.itemAnimator = null

        // Stores the adapter in the lateinit field; a submitList call before this point would
        // throw UninitializedPropertyAccessException.
        getBinding.list.adapter = JobOfferAcceptedPositionAdapter().also {
            adapter = it
        }

        getBinding.list.addOnScrollListener(object : ScrollListener(THRESHOLD) {
            override fun onScrollBottom() {
                presenter.onScrollBottom()
            }
        })
    }

    override fun initInputListener() {
        getBinding.btnClose.setOnClickListener(this::onCloseClick)
        getBinding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        presenter.onClickClose()
    }

    private fun onConfirmClick(view: View) {
        presenter.onClickConfirm()
    }

    override fun setConfirmEnabled(isEnabled: Boolean) {
        getBinding.btnConfirm.status = if (isEnabled) {
            Button.Status.BASIC
        } else {
            Button.Status.DISABLED
        }
    }

    override fun setConfirmVisible(isVisibility: Boolean) {
        getBinding.btnConfirm.visibility = if (isVisibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The close button's style follows confirm's visibility: solid when it is the only button,
        // outline when it is shown beside confirm.
        getBinding.btnClose.type = if (isVisibility) {
            Button.ButtonType.Outline
        } else {
            Button.ButtonType.Solid()
        }
    }

    override fun submitList(list: List<BottomSheetItem>) {
        adapter.submitList(list)
    }

    override fun closeDialog() {
        dismiss()
    }

    /**
     * Does nothing if the parent fragment does not implement ConfirmListener, and does not dismiss
     * the sheet itself.
     */
    override fun onClickConfirm(jobOffer: JobOffer) {
        (parentFragment as? ConfirmListener)?.onClickConfirmFromBottomSheet(jobOffer)
    }

    override fun showToast(throwable: Throwable) {
        Toasts.showShort(context, throwable.message)
    }

    /**
     * Wraps the nullable job offer so it can travel in the fragment arguments; because it is
     * private, only newInstance can build it.
     */
    @Parcelize
    private data class Argument(
        val jobOffer: JobOffer?
    ) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "JOB_OFFER_ACCEPTED_POSITION_ARGUMENT"

        private const val THRESHOLD = 1

        /**
         * Stores the argument under ARGUMENT_KEY, which onViewCreated reads back; a sheet created
         * any other way has no argument and dismisses itself.
         */
        fun newInstance(
            jobOffer: JobOffer?
        ): JobOfferAcceptedPositionBottomSheet {
            return JobOfferAcceptedPositionBottomSheet().also {
                it.arguments = bundleOf(
                    ARGUMENT_KEY to Argument(
                        jobOffer
                    )
                )
            }
        }
    }

    /**
     * Implemented by the parent fragment to receive the confirmed job offer from onClickConfirm.
     */
    interface ConfirmListener {
        fun onClickConfirmFromBottomSheet(jobOffer: JobOffer)
    }
}
