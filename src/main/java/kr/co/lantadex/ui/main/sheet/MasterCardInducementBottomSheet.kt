/*
 * Bottom sheet that forwards its two buttons and any CardUploadEvent to the hosting activity, if
 * that activity implements MasterCardInducementListener. It opens fully expanded and cannot be
 * cancelled. It listens on the default EventBus from view creation to view destruction, and
 * dismisses itself on the later button or on the event.
 */
package kr.co.lantadex.ui.main.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.MasterCardInducementBottomSheetBinding
import kr.co.lantadex.data.event.CardUploadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MasterCardInducementBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(): MasterCardInducementBottomSheet {
            return MasterCardInducementBottomSheet()
        }
    }

    private var _binding: MasterCardInducementBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MasterCardInducementBottomSheetBinding.inflate(inflater, container, false)

        // Forces the sheet straight to expanded and skips the collapsed state when dragged down;
        // requestLayout re-measures the content after the state change.
        dialog?.setOnShowListener {
            val dialog = it as? BottomSheetDialog
            dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            dialog?.behavior?.skipCollapsed = true
            binding.root.requestLayout()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps therefore do not close the sheet; within this class only
        // the later button and the upload event dismiss it.
        isCancelable = false
        EventBus.getDefault().register(this)

        with (binding) {
            btnConfirm.setOnClickListener {
                val listener = activity as? MasterCardInducementListener
                // Confirm does not dismiss; the sheet stays open until the activity closes it or a
                // CardUploadEvent arrives.
                listener?.onClickConfirmFromMasterCardBottomSheet()
            }

            btnLater.setOnClickListener {
                val listener = activity as? MasterCardInducementListener
                listener?.onClickLaterFromMasterCardBottomSheet()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Pairs with the register call in onViewCreated, so a recreated view does not register the
        // same subscriber twice.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(e: CardUploadEvent) {
        val listener = activity as? MasterCardInducementListener
        listener?.onCardUploadedFromMasterCardBottomSheet()
        dismissAllowingStateLoss()
    }
}
