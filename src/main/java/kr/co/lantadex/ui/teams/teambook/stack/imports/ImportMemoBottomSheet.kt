/*
 * Asks whether memos should be included in an import, using one toggle row and cancel, confirm and
 * close buttons. Only confirm reports a choice: it hands the toggle state to the parent fragment,
 * if that fragment implements Callback, and then dismisses. Cancel and close only dismiss. The
 * binding is valid from onCreateView until onDestroyView.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.lantadex.R
import kr.co.lantadex.binding.BottomSheetImportMemoBinding

class ImportMemoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment. If the parent does not implement it, the choice is
     * dropped without error.
     */
    interface Callback {
        fun onClickConfirmFromImportMemoBottomSheet(includeMemo: Boolean)
    }

    private var _binding: BottomSheetImportMemoBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding: BottomSheetImportMemoBinding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetImportMemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemLabel = getString(R.string.sharebook_include_memo)
        binding.rdsMemoToggle.setArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(itemLabel),
           rightArgument = ListMenuItem.RightArgument.Toggle()
        )
        binding.rdsCancel.setOnClickListener { onCancelClicked(it) }
        binding.rdsConfirm.setOnClickListener { onConfirmClicked(it) }
        binding.imgClose.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The cast depends on the Toggle set in onViewCreated. requireParentFragment throws if
        // this sheet is not hosted in a fragment, and the safe cast then skips the callback when
        // the parent is not a Callback.
        val includeMemo = (binding.rdsMemoToggle.rightArgument as ListMenuItem.RightArgument.Toggle).checked
        (requireParentFragment() as? Callback)?.onClickConfirmFromImportMemoBottomSheet(includeMemo)
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no view after its view is torn down. This is also why
        // binding must not be read past this point.
        _binding = null
    }
}
