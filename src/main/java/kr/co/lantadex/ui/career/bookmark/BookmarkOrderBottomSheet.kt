/*
 * Bottom sheet that offers two sort orders for saved job postings. A tap sends the matching
 * JobPostingOrder to the hosting activity through OrderSelectionListener and then dismisses the
 * sheet. The view binding exists only between onCreateView and onDestroyView, and the click
 * listeners are attached in onViewCreated, once the binding is available.
 */
package kr.co.lantadex.ui.career.bookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerBookmarkOrderBottomSheetBinding
import kr.co.lantadex.data.entity.career.JobPostingOrder

class BookmarkOrderBottomSheet : BottomSheetDialogFragment() {

    companion object {
        fun getInstance() = BookmarkOrderBottomSheet()
    }

    interface OrderSelectionListener {
        fun onClickJobPostingOrder(jobPostingOrder: JobPostingOrder)
    }

    private var _binding: CareerBookmarkOrderBottomSheetBinding? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView.
     */
    private val binding: CareerBookmarkOrderBottomSheetBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = CareerBookmarkOrderBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        _binding = null
    }

    private fun bindListeners() {
        binding.txtSavedOrder.setOnClickListener(::onSavedOrderClicked)
        binding.txtClosingOrder.setOnClickListener(::onClosingOrderClicked)
    }

    /**
     * If the host activity does not implement OrderSelectionListener, the choice is dropped, but
     * the sheet still dismisses.
     */
    private fun onSavedOrderClicked(view: View) {
        (activity as? OrderSelectionListener)?.onClickJobPostingOrder(JobPostingOrder.ID_DESC)
        dismiss()
    }

    /**
     * The closing-date option is sent as PUBLISHED_ASC_CLOSED_DESC; as with the saved option, a
     * host without the listener gets nothing.
     */
    private fun onClosingOrderClicked(view: View) {
        (activity as? OrderSelectionListener)?.onClickJobPostingOrder(JobPostingOrder.PUBLISHED_ASC_CLOSED_DESC)
        dismiss()
    }
}
