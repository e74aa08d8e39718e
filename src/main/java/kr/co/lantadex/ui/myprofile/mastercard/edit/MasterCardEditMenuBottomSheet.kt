/*
 * Bottom sheet offering two actions, replace and delete. It reports the chosen action to its
 * parent fragment through EditMenuListener and then closes itself. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.MasterCardEditMenuBottomSheetBinding

class MasterCardEditMenuBottomSheet : BottomSheetDialogFragment() {

    private var binding: MasterCardEditMenuBottomSheetBinding? = null
    /**
     * Throws when called while no view exists, that is before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = MasterCardEditMenuBottomSheetBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the parent fragment is missing or is not an EditMenuListener, the click only closes
        // the sheet. dismissAllowingStateLoss avoids the exception a plain dismiss raises after
        // state has been saved.
        getBinding().txtReplace.throttleClick {
            (parentFragment as? EditMenuListener)?.onClickReplaceFromEditMenuBottomSheet()
            dismissAllowingStateLoss()
        }

        getBinding().txtDelete.throttleClick {
            (parentFragment as? EditMenuListener)?.onClickDeleteFromEditMenuBottomSheet()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared here so the fragment holds no views after they are destroyed, which is why
        // getBinding then fails.
        binding = null
    }

    companion object {
        fun getInstance() = MasterCardEditMenuBottomSheet()
    }
}
